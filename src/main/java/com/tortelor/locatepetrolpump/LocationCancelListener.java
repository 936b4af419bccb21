/*
 * When a dialog button bound to it is clicked, makes MainActivity's static retry layout visible so
 * the user can ask for another attempt.
 */
package com.tortelor.locatepetrolpump;

import android.content.DialogInterface;
import android.view.View;

class LocationCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LocationCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.retryLayout.setVisibility(View.VISIBLE);
    }
}
