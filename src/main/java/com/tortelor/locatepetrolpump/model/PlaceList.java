/*
 * Mutable holder of places. getPlaces returns the live list, which callers add to directly.
 */
package com.tortelor.locatepetrolpump.model;

import java.util.ArrayList;

public class PlaceList {
    private final ArrayList<PlaceItem> places = new ArrayList<>();

    public ArrayList<PlaceItem> getPlaces() {
        return places;
    }
}
