/*
 * Gets one location fix for MainActivity and starts the nearby search from it. startUpdates
 * registers this listener with every enabled provider, GPS and network. The first fix to reach
 * onLocationChanged stops all updates and stores a text search around that fix in the activity's
 * searchUrl. It then sends a reverse-geocode request for the same fix, and the answer goes to a
 * NearbySearchCallback holding the activity, the place type and the fix.
 */
package com.tortelor.locatepetrolpump;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.tortelor.locatepetrolpump.config.ApiConstants;
import com.tortelor.locatepetrolpump.network.JsonRequestTask;

class LocationTracker implements LocationListener {
    final MainActivity activity;
    final LocationManager locationManager;

    LocationTracker(MainActivity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /** False when no provider is on. */
    boolean startUpdates() {
        boolean on = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // Zero minimum time and distance, so a provider reports as soon as it has a
                // position; one removeUpdates call drops both registrations.
                locationManager.requestLocationUpdates(provider, 0, 0, this);
                on = true;
            }
        }
        return on;
    }

    void stopUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stopping first means only the first fix starts a search, even when both providers are
        // listening.
        stopUpdates();
        String latLng = location.getLatitude() + "," + location.getLongitude();
        // The plain search near the fix, used when the address can't be had.
        activity.searchUrl = ApiConstants.BASE_URL + "maps/api/place/textsearch/json?key=YOUR_API_KEY" +
                "&types=gas_station&location=" + latLng + "&radius=50000&query=" + ApiConstants.SEARCH_QUERY;
        new JsonRequestTask(ApiConstants.BASE_URL + "maps/api/geocode/json?latlng=" + latLng + "&key=YOUR_API_KEY",
                new NearbySearchCallback(activity, "gas_station", location)).execute();
    }
}
