/*
 * Shows a location in a cancelable dialog, with a map centered on it and a button that hands the
 * spot to an external maps app. The caller has to pass a LocationObject through setLocations, and
 * a title through setTitle, before the map finishes loading or the button is pressed, because both
 * read its latitude and longitude strings. onCreateDialog attaches a SupportMapFragment as a
 * child, and that fragment calls back into onMapReady once the map is available.
 */
package com.minoza.donate.description.locationFragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Window;

import com.minoza.R;
import com.minoza.core.dialogs.CoreDialog;
import com.minoza.donate.description.model.LocationObject;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_location)
public class MyMapFragment extends CoreDialog implements OnMapReadyCallback {

    private String description, title;
    private LocationObject locations;
    private List<Marker> markers = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The map fragment is attached before the dialog is built; getMapAsync later calls
        // onMapReady on this object.
        initilizeMap();
        return super.onCreateDialog(savedInstanceState);
    }

    @AfterViews
    void updateUI() {
        System.gc();
        // Touches outside the dialog and the back key both close it, and the transparent window
        // background lets the layout's own shape show.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);
    }

    @Click(R.id.open_google_map)
    void openGoogleMap (){
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale, and %f prints
        // six decimals: a latitude of " 12.5 " is trimmed and written as 12.500000, followed by
        // the title in parentheses.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", Float.valueOf(locations.getLatitude().trim()), Float.valueOf(locations.getLongitude().trim()), title);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // First aim at the Google Maps app's activity directly; if it is not installed,
        // startActivity throws ActivityNotFoundException and the same uri is sent again with no
        // target, so any app that can view it may open.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        try
        {
            startActivity(intent);
            getDialog().dismiss();
        }
        catch(ActivityNotFoundException ex)
        {
            try
            {
                // run unrestricted
                Intent unrestrictedIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(unrestrictedIntent);
            }
            catch(ActivityNotFoundException innerEx)
            {
                // Reached only when no installed app can handle the uri.
                showToast("Please install a maps application");
            }
        }
    }

    @Click(R.id.button_cancel)
    void onCancelClick() {
        getDialog().dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocations (LocationObject locationObj){
        this.locations = locationObj;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Centers the camera at zoom level 13 on the trimmed coordinates, parsed as floats the
        // same way openGoogleMap parses them.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Float.valueOf(locations.getLatitude().trim()), Float.valueOf(locations.getLongitude().trim())), 13));
    }


    private LatLng getLatLong() {
        // Builds a LatLng from the two coordinate strings parsed as doubles.
        double lati = Double.parseDouble(String.valueOf(locations.getLatitude()));
        double lng = Double.parseDouble(String.valueOf(locations.getLongitude()));
        return new LatLng(lati, lng);
    }

    private void initilizeMap() {
        FragmentManager fmanager = getChildFragmentManager();
        // Reuses a map fragment already in the container, such as one restored with the dialog's
        // state, so a second one is not added.
        SupportMapFragment fragment = (SupportMapFragment) fmanager.findFragmentById(R.id.map_container);
        if (fragment == null) {
            fragment = SupportMapFragment.newInstance();
            fmanager.beginTransaction().replace(R.id.map_container, fragment).commit();
        }
        fragment.getMapAsync(this);
    }
}
