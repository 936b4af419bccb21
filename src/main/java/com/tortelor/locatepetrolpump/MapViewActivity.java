/*
 * Shows the pumps of the list that MainActivity last handed over as titled markers on a map.
 * MainActivity sets the static placeList before starting this activity. The info window adapter
 * and the click listener are installed before the markers are added, one marker per place at its
 * coordinates.
 */
package com.tortelor.locatepetrolpump;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tortelor.locatepetrolpump.model.PlaceItem;
import com.tortelor.locatepetrolpump.model.PlaceList;

public class MapViewActivity extends FragmentActivity {
    static PlaceList placeList;
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        inflater = getLayoutInflater();
        GoogleMap map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
        map.setInfoWindowAdapter(new MapInfoWindowAdapter(this));
        map.setOnInfoWindowClickListener(new MarkerNavigationListener(this));
        // Null when no list was ever handed over; the map then has no markers.
        if (placeList != null) {
            for (PlaceItem place : placeList.getPlaces()) {
                map.addMarker(new MarkerOptions()
                        .position(new LatLng(place.getLatitude(), place.getLongitude()))
                        .title(place.getName()));
            }
        }
    }
}
