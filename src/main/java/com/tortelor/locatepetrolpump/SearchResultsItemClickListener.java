/*
 * Starts navigation for a row tapped in SearchResultsActivity's list. The row position picks a
 * place, and its name and address become the query of a google.navigation URI. The intent is sent
 * to the maps app's activity by explicit class name. A toast confirms the launch, or reports a
 * missing app when startActivity throws ActivityNotFoundException.
 */
package com.tortelor.locatepetrolpump;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SearchResultsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultsCallback parent;

    SearchResultsItemClickListener(SearchResultsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads activity.placeList at click time, so a newer result list changes which place a row
        // refers to.
        String destination = this.parent.activity.placeList.getPlaces().get(position).getName() + " " +
                this.parent.activity.placeList.getPlaces().get(position).getAddress();
        try {
            // Uri.encode escapes the query, e.g. name "Fuel Stop" and address "Park Street" give
            // "Fuel Stop Park Street", sent as "Fuel%20Stop%20Park%20Street".
            Intent intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + Uri.encode(destination))
                    );
            intent.setClassName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
            );
            this.parent.activity.startActivity(intent);
            Toast.makeText(
                    this.parent.activity,
                    "Opening navigation...",
                    Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    this.parent.activity,
                    "Map application not found on your device",
                    Toast.LENGTH_LONG).show();
        }
    }
}
