/*
 * Dialog for choosing a country, state and city, whose ids are reported through
 * OnFragmentInteractionListener.onDoneClick. The host supplies the context and the listener
 * through setters. The class holds three adapter fields, three location responses and the three
 * chosen ids, and its layout comes from fragment_ngolocation.
 */
package com.minoza.donate.category.NGOLocation;

import android.content.Context;

import com.minoza.R;
import com.minoza.core.dialogs.CoreDialog;
import com.minoza.donate.category.NGOLocation.model.NGOLocationDO;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_ngolocation)
public class NGOLocationFragment extends CoreDialog {

    private static String TAG = NGOLocationFragment.class.getSimpleName();

    private OnFragmentInteractionListener onFragmentInteractionListener;

    private Custom adapterCountry;
    private Custom adapterState;
    private Custom adapterCity;
    private NGOLocationDO countryData;
    private NGOLocationDO stateData;
    private NGOLocationDO cityData;

    private int countryId;
    private int stateId;
    private int cityId;
    private Context context;

    public interface OnFragmentInteractionListener {
        /**
         * Receives the selected country, state and city ids together.
         */
        void onDoneClick(int countryId,int stateId,int cityId);
    }

    public NGOLocationFragment() {
        // Required empty public constructor
    }

    public void setContext(Context context){
        this.context = context;
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener){
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

}
