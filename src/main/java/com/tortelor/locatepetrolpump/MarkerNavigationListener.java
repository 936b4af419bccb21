/*
 * Turns a tap on a map marker's info window into navigation. It recovers the place index from the
 * marker id, looks up that place's address in the static place list, and launches a
 * google.navigation intent. A toast reports the launch or a missing maps app.
 */
package com.tortelor.locatepetrolpump;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MarkerNavigationListener implements GoogleMap.OnInfoWindowClickListener {
    final MapViewActivity activity;

    MarkerNavigationListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Marker ids have the form "m<index>", the index matching the place list position
        int position = Integer.parseInt(marker.getId().replace("m", "").trim());
        // The marker index must still match MapViewActivity.placeList; if the list changed after
        // the markers were placed, the wrong place is used or get throws
        // IndexOutOfBoundsException.
        String destination = "" + MapViewActivity.placeList.getPlaces().get(position).getAddress();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination)));
            // Pinning the component limits the intent to that maps app; if it is absent,
            // startActivity throws ActivityNotFoundException and the catch shows a toast instead.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            activity.startActivity(intent);
            Toast.makeText(activity, "Opening navigation...", Toast.LENGTH_LONG).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Map application not found on your device", Toast.LENGTH_LONG).show();
        }
    }
}
