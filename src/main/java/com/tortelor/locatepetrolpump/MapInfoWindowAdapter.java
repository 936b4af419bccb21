/*
 * Fills the inside of map marker info windows with an inflated style_map_info layout showing the
 * marker's title.
 */
package com.tortelor.locatepetrolpump;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    final MapViewActivity activity;

    MapInfoWindowAdapter(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame, so the map then asks
        // getInfoContents for the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View v = activity.inflater.inflate(R.layout.style_map_info, null);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText("" + marker.getTitle());
        return v;
    }
}
