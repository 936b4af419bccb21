// Stand-in for Google Maps' GoogleMap, which no registry here serves: it draws nothing, keeps the
// markers and lets a caller tap a marker and its info window.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter adapter;
    private OnInfoWindowClickListener listener;

    /**
     * This stub keeps only the title and ignores options.position, whereas the real GoogleMap
     * places the marker at that position.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options.title);
        markers.add(marker);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { this.adapter = adapter; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { this.listener = listener; }

    /** The info window that a tap on the marker opens. */
    public View tapMarker(Marker marker) {
        View window = adapter.getInfoWindow(marker);
        return window != null ? window : adapter.getInfoContents(marker);
    }

    public void tapInfoWindow(Marker marker) {
        listener.onInfoWindowClick(marker);
    }
}
