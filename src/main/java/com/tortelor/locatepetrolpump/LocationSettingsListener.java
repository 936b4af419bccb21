/*
 * On a dialog click, opens the system location source settings screen and stops the activity's
 * location updates while the user is in settings.
 */
package com.tortelor.locatepetrolpump;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

class LocationSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LocationSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent myIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(myIntent);
        activity.locationTracker.stopUpdates();
        // Marks on the activity that settings were opened, and hides the retry layout.
        activity.locationSettingsOpened = true;
        MainActivity.retryLayout.setVisibility(View.GONE);
    }
}
