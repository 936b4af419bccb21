/*
 * Takes a JSON response whose results carry formatted addresses and builds a text-search URL for
 * the given place type near one of those addresses. It stores that URL on the activity and starts
 * the search with the saved location.
 */
package com.tortelor.locatepetrolpump;

import android.location.Location;
import android.net.Uri;

import com.tortelor.locatepetrolpump.network.JsonCallback;
import com.tortelor.locatepetrolpump.config.ApiConstants;

import org.json.JSONObject;

class NearbySearchCallback implements JsonCallback {
    final MainActivity activity;
    final String placeType;
    final Location location;

    NearbySearchCallback(MainActivity activity, String placeType, Location location) {
        this.activity = activity;
        this.placeType = placeType;
        this.location = location;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // A null response starts no search at all.
        if (jsonObject != null)
            try {
                // Uses the second result (index 1); a response with fewer than two results throws
                // here and falls to the catch.
                String location = jsonObject.getJSONArray("results")
                        .getJSONObject(1).getString("formatted_address");
                // Encoded for the query, e.g. "Park Street" gives "Park%20Street".
                activity.searchUrl =
                        (ApiConstants.BASE_URL +
                                "maps/api/place/textsearch/json?key=" +
                                "YOUR_API_KEY" +
                                "&types=" + placeType + "&radius=50000&query=" +
                                ApiConstants.SEARCH_QUERY + "+" +
                                Uri.encode(location));

                activity.searchPlaces(activity.searchUrl, this.location);
            } catch (Exception e) {
                // On any failure the search still runs, using whatever searchUrl the activity
                // already held.
                activity.searchPlaces(activity.searchUrl, this.location);
            }
    }
}
