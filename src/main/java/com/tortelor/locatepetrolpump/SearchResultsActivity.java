/*
 * Lists the pumps for a text query that arrives in a search intent. onCreate shows the progress
 * dialog and at once sends a Places text search. That search joins the fixed pump terms with the
 * user's encoded words. The answer goes to a SearchResultsCallback, and cancelling the dialog goes
 * to a SearchResultsCancelListener. getLocation gives the passive provider's last known fix, which
 * is null when there is none.
 */
package com.tortelor.locatepetrolpump;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.tortelor.locatepetrolpump.adapter.PlaceListAdapter;
import com.tortelor.locatepetrolpump.config.ApiConstants;
import com.tortelor.locatepetrolpump.model.PlaceList;
import com.tortelor.locatepetrolpump.network.JsonRequestTask;

public class SearchResultsActivity extends Activity {
    PlaceList placeList;
    PlaceListAdapter placeAdapter;
    ListView listView;
    TextView messageText;
    View retryLayout;
    ProgressDialog progressDialog;
    JsonRequestTask searchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_list);
        listView = findViewById(R.id.list);
        messageText = findViewById(R.id.message);
        retryLayout = findViewById(R.id.retry);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Searching...");
        progressDialog.setOnCancelListener(new SearchResultsCancelListener(this));
        progressDialog.show();
        // Unlike the nearby search, no location or radius is sent. For example, the query "Hosur
        // Road" ends the URL in query=petrol+pump+Hosur%20Road, since Uri.encode turns the space
        // into %20.
        searchTask = new JsonRequestTask(ApiConstants.BASE_URL +
                "maps/api/place/textsearch/json?key=YOUR_API_KEY&types=gas_station&query=" +
                ApiConstants.SEARCH_QUERY + "+" + Uri.encode(getIntent().getStringExtra(SearchManager.QUERY)),
                new SearchResultsCallback(this));
        searchTask.execute();
    }

    Location getLocation() {
        // The passive provider keeps the latest fix of any provider.
        return ((LocationManager) getSystemService(LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }
}
