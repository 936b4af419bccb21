// Stand-in for Google Maps' Marker: its id and title.
package com.google.android.gms.maps.model;

public class Marker {
    private final String id;
    private final String title;

    public Marker(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }
}
