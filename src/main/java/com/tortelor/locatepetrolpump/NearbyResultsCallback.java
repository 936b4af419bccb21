/*
 * Receives the nearby-places JSON for MainActivity and parses it into the activity's placeList
 * using the given location. It fills the static list view through a new PlaceListAdapter and
 * attaches the tap-to-navigate listener. It then hides the retry layout and dismisses the progress
 * dialog. "No Result Found" is shown again only when parsing gives an empty list.
 */
package com.tortelor.locatepetrolpump;

import android.location.Location;
import android.view.View;

import com.tortelor.locatepetrolpump.network.JsonCallback;
import com.tortelor.locatepetrolpump.adapter.PlaceListAdapter;
import com.tortelor.locatepetrolpump.parser.PlaceJsonParser;

import org.json.JSONObject;

class NearbyResultsCallback implements JsonCallback {
    final MainActivity activity;
    final Location location;

    NearbyResultsCallback(MainActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        activity.placeList = new PlaceJsonParser().parse(jsonObject, null, this.location);

        //checking list is empty or not
        if (activity.placeList != null && activity.placeList.getPlaces().size() > 0) {

            MainActivity.placeAdapter = new PlaceListAdapter(activity, activity, activity.placeList);
            MainActivity.placeListView.setAdapter(MainActivity.placeAdapter);
        } else {
            // Clears the old rows, as a tap reads the new list.
            MainActivity.placeListView.setAdapter(new PlaceListAdapter(activity, activity, null));
        }
        //Handle ItemClick
        //when user clicks on item to view location of place
        MainActivity.placeListView.setOnItemClickListener(new NavigateOnItemClickListener(this));

        // Hidden first so that only the empty-list check below can show it again.
        MainActivity.retryLayout.setVisibility(View.GONE);

        // The dialog is dismissed whether or not places were found.
        activity.progressDialog.dismiss();

        // A null placeList skips this branch, so the retry layout stays hidden.
        if (activity.placeList != null && activity.placeList.getPlaces().size() == 0) {
            MainActivity.messageText.setText("No Result Found");
            MainActivity.retryLayout.setVisibility(View.VISIBLE);
        }
    }
}
