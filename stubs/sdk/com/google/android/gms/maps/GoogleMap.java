// Stand-in for the Google Maps SDK (no map renderer here): the map is a text naming the point the
// camera is centred on.
package com.google.android.gms.maps;

import android.widget.TextView;

import java.util.Locale;

public class GoogleMap {

    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        view.setText(String.format(Locale.ENGLISH, "Map centred on %.5f, %.5f (zoom %.0f)",
                update.target.latitude, update.target.longitude, update.zoom));
    }
}
