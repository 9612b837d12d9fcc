// Stand-in for the Google Maps SDK (not served here): no marker is drawn.
package com.google.android.gms.maps.model;

public class Marker {
}
