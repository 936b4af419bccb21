/*
 * Starts navigation to a place tapped in MainActivity's result list. The row position indexes the
 * activity's placeList, and that place's name and address form the query of a google.navigation
 * intent sent to the maps app.
 */
package com.tortelor.locatepetrolpump;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class NavigateOnItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyResultsCallback parent;

    NavigateOnItemClickListener(NearbyResultsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Read at tap time, so placeList must be the list the adapter shows. Example: name "Fuel
        // Stop" and address "Park Street" give "Fuel Stop Park Street", encoded as
        // "Fuel%20Stop%20Park%20Street".
        String destination = parent.activity.placeList.getPlaces().get(position).getName() + " " +
                parent.activity.placeList.getPlaces().get(position).getAddress();
        try {
            Intent intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + Uri.encode(destination))
                    );
            // If this maps app is missing, startActivity throws ActivityNotFoundException and the
            // catch shows a toast.
            intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
            );
            parent.activity.startActivity(intent);
            Toast.makeText(parent.activity, "Opening navigation...", Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    parent.activity,
                    "Map application not found on your device",
                    Toast.LENGTH_LONG).show();
        }
    }
}
