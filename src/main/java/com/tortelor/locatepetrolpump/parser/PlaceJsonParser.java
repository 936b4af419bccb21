/*
 * Turns a Places or Geocoding JSON answer into PlaceItems appended to a PlaceList, each measured
 * from an optional fix. Every entry of results needs geometry.location.lat and lng and a name.
 * formatted_address is optional, and optString gives an empty string when it is missing.
 */
package com.tortelor.locatepetrolpump.parser;

import android.location.Location;

import com.tortelor.locatepetrolpump.model.PlaceItem;
import com.tortelor.locatepetrolpump.model.PlaceList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceJsonParser {
    /** Adds the places answered to placeList, or to a new list when it is null. */
    public PlaceList parse(JSONObject jsonObject, PlaceList placeList, Location location) {
        // A null answer returns the given list untouched, which can itself be null.
        if (jsonObject == null) {
            return placeList;
        }
        if (placeList == null) {
            placeList = new PlaceList();
        }
        // A missing required key throws and ends the loop at that entry. Items already added stay
        // in the list, which is still returned.
        try {
            JSONArray results = jsonObject.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                JSONObject point = result.getJSONObject("geometry").getJSONObject("location");
                double latitude = point.getDouble("lat");
                double longitude = point.getDouble("lng");
                String distance = "";
                if (location != null) {
                    float[] meters = new float[1];
                    Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                            latitude, longitude, meters);
                    // distanceBetween gives meters, shown in km to one decimal. For example, fix
                    // 12.9350,77.6244 to 12.9300,77.6200 is about 733 m, giving "0.7 km".
                    // String.format uses the default locale, so the decimal mark can be a comma.
                    distance = String.format("%.1f km", meters[0] / 1000);
                }
                placeList.getPlaces().add(new PlaceItem(result.getString("name"),
                        result.optString("formatted_address"), latitude, longitude, distance));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return placeList;
    }
}
