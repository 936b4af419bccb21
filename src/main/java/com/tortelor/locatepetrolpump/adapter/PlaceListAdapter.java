/*
 * Adapter that shows each place as a place_row holding its name, address and distance text. The
 * rows come from the PlaceList's own places list, or from an empty list when no PlaceList is
 * given.
 */
package com.tortelor.locatepetrolpump.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tortelor.locatepetrolpump.R;
import com.tortelor.locatepetrolpump.model.PlaceItem;
import com.tortelor.locatepetrolpump.model.PlaceList;

import java.util.ArrayList;

public class PlaceListAdapter extends ArrayAdapter<PlaceItem> {
    final Activity activity;

    public PlaceListAdapter(Context context, Activity activity, PlaceList placeList) {
        super(context, R.layout.place_row,
                placeList == null ? new ArrayList<PlaceItem>() : placeList.getPlaces());
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Otherwise it inflates a new row with the
        // activity's inflater, unattached, because the ListView adds it itself.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.place_row, parent, false);
        PlaceItem place = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(place.getName());
        ((TextView) row.findViewById(R.id.address)).setText(place.getAddress());
        ((TextView) row.findViewById(R.id.distance)).setText(place.getDistance());
        return row;
    }
}
