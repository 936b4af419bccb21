/*
 * Handles the search JSON for SearchResultsActivity. It parses the response together with the
 * activity's existing placeList and current location, then installs a new adapter and
 * tap-to-navigate listener on the list view. It shows "No Result Found" for an empty list and
 * finally dismisses the progress dialog.
 */
package com.tortelor.locatepetrolpump;

import android.view.View;

import com.tortelor.locatepetrolpump.network.JsonCallback;
import com.tortelor.locatepetrolpump.adapter.PlaceListAdapter;
import com.tortelor.locatepetrolpump.parser.PlaceJsonParser;

import org.json.JSONObject;

class SearchResultsCallback implements JsonCallback {
    final SearchResultsActivity activity;

    SearchResultsCallback(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // The previous list is passed to the parser, so how earlier and new places combine is
        // decided inside PlaceJsonParser.
        this.activity.placeList =
                new PlaceJsonParser()
                        .parse(jsonObject, this.activity.placeList, this.activity.getLocation());

        this.activity.placeAdapter =
                new PlaceListAdapter(this.activity, this.activity, this.activity.placeList);
        this.activity.listView.setAdapter(this.activity.placeAdapter);

        //Handle ItemClick
        //when user clicks on item to view location of place
        this.activity.listView.setOnItemClickListener(new SearchResultsItemClickListener(this));

        if (this.activity.placeList != null && this.activity.placeList.getPlaces().size() == 0) {
            this.activity.messageText.setText("No Result Found");
            this.activity.retryLayout.setVisibility(View.VISIBLE);
        }

        // Dismissed last, after the list and any empty-result message are in place.
        this.activity.progressDialog.dismiss();
    }
}
