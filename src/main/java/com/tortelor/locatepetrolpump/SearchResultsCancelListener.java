/*
 * When its dialog is cancelled and a search task exists, cancels that task and calls the
 * activity's onBackPressed. With no task the cancel does nothing, and any exception is swallowed.
 */
package com.tortelor.locatepetrolpump;

import android.content.DialogInterface;

class SearchResultsCancelListener implements DialogInterface.OnCancelListener {
    final SearchResultsActivity activity;

    SearchResultsCancelListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            if (activity.searchTask != null) {
                activity.searchTask.cancel(true);
                activity.onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}
