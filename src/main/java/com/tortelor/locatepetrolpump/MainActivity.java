/*
 * Main screen: it finds the pumps near the device and lists them, with a retry row, a
 * location-settings prompt and a side drawer. onCreate wires the views, the progress dialog and
 * the LocationTracker, then calls startSearch. startSearch either shows the dialog while a fix is
 * awaited or asks to open the location settings. searchPlaces runs a places request whose answer
 * goes to a NearbyResultsCallback for this activity and fix. Drawer picks arrive through
 * onDrawerItemSelected.
 */
package com.tortelor.locatepetrolpump;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tortelor.locatepetrolpump.adapter.PlaceListAdapter;
import com.tortelor.locatepetrolpump.model.PlaceList;
import com.tortelor.locatepetrolpump.network.JsonRequestTask;

public class MainActivity extends FragmentActivity {
    /**
     * These are static, so they hold the views of the most recently created MainActivity; each
     * onCreate replaces them, and the tests read them from the class.
     */
    static View retryLayout;
    static PlaceListAdapter placeAdapter;
    static ListView placeListView;
    static TextView messageText;

    PlaceList placeList;
    ProgressDialog progressDialog;
    /**
     * Set by LocationTracker to the text search around the latest fix.
     */
    String searchUrl;
    JsonRequestTask placesTask;
    LocationTracker locationTracker;
    /**
     * When true, the next onResume clears it before searching, so only the first return from the
     * settings restarts the search.
     */
    boolean locationSettingsOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        placeListView = findViewById(R.id.list);
        messageText = findViewById(R.id.message);
        retryLayout = findViewById(R.id.retry);
        // A tap on the retry row restarts the whole flow, asking for location updates again.
        retryLayout.setOnClickListener(v -> startSearch());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Searching...");
        progressDialog.setOnCancelListener(new NearbyRetryCancelListener(this));
        locationTracker = new LocationTracker(this);
        startSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationSettingsOpened) {
            locationSettingsOpened = false;
            startSearch();
        }
    }

    void startSearch() {
        retryLayout.setVisibility(View.GONE);
        // Updates are registered before the dialog shows. On false no provider is enabled and no
        // fix can arrive, so the user is offered the settings instead.
        if (locationTracker.startUpdates()) {
            progressDialog.show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Location is off. Turn it on?")
                    .setPositiveButton("Settings", new LocationSettingsListener(this))
                    .setNegativeButton(android.R.string.cancel, new LocationCancelListener(this))
                    .show();
        }
    }

    void searchPlaces(String url, Location location) {
        placesTask = new JsonRequestTask(url, new NearbyResultsCallback(this, location));
        placesTask.execute();
    }

    /**
     * Positions follow the drawer rows Nearby, Search and Map. 0 searches again, 1 opens the
     * system search, and any other position hands the current placeList to MapViewActivity through
     * its static field before starting it.
     */
    void onDrawerItemSelected(int position) {
        if (position == 0) {
            startSearch();
        } else if (position == 1) {
            onSearchRequested();
        } else {
            MapViewActivity.placeList = placeList;
            startActivity(new Intent(this, MapViewActivity.class));
        }
    }
}
