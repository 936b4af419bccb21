/*
 * Immutable record of one place as it is listed and mapped: name, address, coordinates in degrees
 * and a ready-made distance text such as "0.7 km", empty when no fix was known.
 */
package com.tortelor.locatepetrolpump.model;

public class PlaceItem {
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final String distance;

    public PlaceItem(String name, String address, double latitude, double longitude, String distance) {
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public String getName() { return name; }

    public String getAddress() { return address; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getDistance() { return distance; }
}
