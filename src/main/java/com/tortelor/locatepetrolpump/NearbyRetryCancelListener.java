/*
 * When its dialog is cancelled, shows the "Tap to retry" prompt. It also cancels the activity's
 * places task, if any, allowing the running thread to be interrupted.
 */
package com.tortelor.locatepetrolpump;

import android.content.DialogInterface;
import android.view.View;

class NearbyRetryCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    NearbyRetryCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        MainActivity.messageText.setText("No Result Found\nTap to retry");
        MainActivity.retryLayout.setVisibility(View.VISIBLE);
        if (activity.placesTask != null) {
            activity.placesTask.cancel(true);
        }
    }
}
