/*
 * Collects a clothes-donation pickup form: phone number, pin code, landmark, number of clothes,
 * and a state and city picked from spinners filled by network calls. After the views are bound,
 * updateUI fetches the state list, or reuses the state adapter kept from an earlier view. Choosing
 * a state starts a city-list fetch for that state's id. The phone field is filled from the saved
 * profile, or else from the device line number once READ_PHONE_STATE is held. On the done button,
 * validateAllTextFields checks the fields in a fixed order, and a passing form is handed to the
 * OnDialogInteractionListener, which must be set before any click.
 */
package com.minoza.donate.category.categoryClothes;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.category.NGOLocation.Custom;
import com.minoza.donate.category.NGOLocation.NGOLocationLogicImpl;
import com.minoza.donate.category.NGOLocation.model.NGOLocationDO;
import com.minoza.donate.category.NGOLocation.model.NGOLocationObject;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesFormDO;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EFragment(R.layout.fragment_category_clothes)
public class CategoryClothesFragment extends CoreFragment {
    public static final String INTENT_COUNTRY_CODE = "code";
    public static final String INTENT_PHONENUMBER = "phonenumber";

    @ViewById(R.id.txt_phone_number)
    EditText userPhoneNumber;

    @ViewById(R.id.input_layout_phone_number)
    TextInputLayout inputLayoutPhoneNumber;

    @ViewById(R.id.linear_layout)
    LinearLayout linearLayout;

    @ViewById(R.id.progress_bar_ll)
    LinearLayout progressBarLL;

    @ViewById(R.id.txt_pin_code)
    EditText pinCode;

    @ViewById(R.id.txt_address)
    EditText landMark;

    @ViewById(R.id.txt_clothes)
    EditText numberClothes;

    @ViewById(R.id.input_layout_address)
    TextInputLayout inputLayoutLandMark;

    @ViewById(R.id.input_layout_clothes)
    TextInputLayout inputLayoutNumberClothes;

    @ViewById(R.id.input_layout_pin_code)
    TextInputLayout inputLayoutPinCode;

    @ViewById(R.id.spinner_city)
    Spinner citySpinner;

    @ViewById(R.id.spinner_state)
    Spinner stateSpinner;


    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.done)
    FloatingActionButton doneBtn;

    /**
     * Set through setContext and used for network checks, toasts and requests; it must be set
     * before updateUI, which reads a color from it.
     */
    private Context context;
    private String mCountryIso;
    private TextWatcher mNumberTextWatcher;
    /**
     * Replaced in onCreate by the saved profile, which may be null; updateUI then falls back to
     * the device number.
     */
    private AutoFillDO autoFillDO = new AutoFillDO();
    /**
     * Receives the finished form; onNextClick calls it without a null check, so it must be set
     * before the done button is pressed.
     */
    private OnDialogInteractionListener onDialogInteractionListener;
    /**
     * Holds only the state-list request; onDestroy nulls it so that a late state response or error
     * leaves the views alone.
     */
    private NGOLocationLogicImpl ngoLocationLogic;
    /**
     * adapterState outlives a recreated view, so updateUI can reuse it without a new request; both
     * adapters carry a placeholder at row 0.
     */
    private Custom adapterState, adapterCity;
    /**
     * Raw responses whose message lists line up with the spinner rows, shifted by one for the
     * placeholder.
     */
    private NGOLocationDO stateData, cityData;
    /**
     * Ids of the chosen state and city, which onNextClick sends as strings.
     */
    private int stateId, cityId, pincode;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the phone-state request.
     */
    private final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10;
    /**
     * Set by the spinner listeners and read by validateAllTextFields; picking a new state clears
     * citySelected.
     */
    private boolean citySelected = false, stateSelected = false;


    public CategoryClothesFragment() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnDialogInteractionListener(OnDialogInteractionListener onDialogInteractionListener) {
        this.onDialogInteractionListener = onDialogInteractionListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved profile is loaded here so that updateUI can prefill the phone field.
        autoFillDO = SharedPreferenceInfoUtil.getUserProfileData(getContext());
    }

    /**
     * Hides the form and the done button until the state data is ready, then either requests the
     * states or restores the cached adapter.
     */
    @AfterViews
    void updateUI() {
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                        .setCategory("FRAGMENT")
                        .setAction("OPENED")
                        .setLabel("CLOTHES FRAGMENT")
                        .build());
        doneBtn.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        setToolbar(toolbar, "Clothes detail");
        // With no cached adapter, a state request is made with 101 appended to the STATELIST URL.
        if (adapterState == null)

        {    doGetStateListNetworkCall(101);
        } else

        {
            // Keeping state always EMPTY at first place selected

            stateSpinner.setAdapter(adapterState);
            stateSpinner.setSelection(0);
            // Same logic as the listener in setStateData, but reads the cached stateData; position
            // - 1 maps a row back to the list, so row 3 is entry 2.
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0) {
                        stateSelected = true;
                        // A city of the previous state no longer counts.
                        citySelected = false;
                        stateId = stateData.getResponse().getMessage().get(position - 1).getId();
                        doGetCityListNetworkCall(stateData.getResponse().getMessage().get(position - 1).getId());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    stateSelected = false;
                }
            });
            // Cached data is ready at once, so the loader is hidden and the form shown without
            // waiting for the network.
            hideLoader(progressBarLL);
            linearLayout.setVisibility(View.VISIBLE);
            doneBtn.show();
        }
        // A saved non-empty number wins; a null profile, a null number or an empty number each
        // fall back to the device number.
        if (autoFillDO != null) {
            if (autoFillDO.getPhoneNumber() != null) {
                if (!autoFillDO.getPhoneNumber().isEmpty()) {
                    userPhoneNumber.setText(String.valueOf(autoFillDO.getPhoneNumber()));
                } else tryAndPrefillPhoneNumber();
            } else tryAndPrefillPhoneNumber();
        } else tryAndPrefillPhoneNumber();
        enable_diasbleButton(true, ContextCompat.getColor(context, R.color.grey));
    }

    /**
     * Reads the line number only when READ_PHONE_STATE is already held; otherwise it asks for it,
     * and onRequestPermissionsResult fills the field if granted.
     */
    private void tryAndPrefillPhoneNumber() {
        if (getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String mPhoneNumber = tMgr.getLine1Number();
            userPhoneNumber.setText(mPhoneNumber);
        } else requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request is handled; a denial or an empty result is just logged and
        // leaves the field as it was.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    String mPhoneNumber = tMgr.getLine1Number();
                    userPhoneNumber.setText(mPhoneNumber);
                } else Log.d("CategoryClothesFragment", "onRequestPermissionsResult: ");
                break;
            }
        }
    }

    private void setButtonsEnabled(boolean enabled) {
    }

    // Network call for city list
    private void doGetCityListNetworkCall(int stateId) {
        // Without a network only a toast appears, and the city spinner keeps whatever entries it
        // had.
        if (CommonMethodSUtil.isNetworkAvailable(context)) {
            showLoaderDialog("LocationState");
            NGOLocationDO ngoLocationDO = new NGOLocationDO();
            // The chosen state's id is appended to the CITYLIST URL.
            ngoLocationDO.setGetURL(UrlConstants.CITYLIST + stateId);
            // This is a local instance, so clearing the field in onDestroy does not stop this
            // callback.
            NGOLocationLogicImpl ngoLocationLogic = new NGOLocationLogicImpl(context);
            ngoLocationLogic.getLocation(ngoLocationDO, new ViewListener<NGOLocationDO>() {
                @Override
                public void onSuccess(NGOLocationDO response) {
                    if (response != null) {
                        setCityData(response);
                        hideLoaderDialog();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // On failure the user sees a toast, the failure is reported, and the previous
                    // city list stays in place.
                    hideLoaderDialog();
                    showToast("Something went wrong");
                    FirebaseCrash.report(new Exception("category city list network api failure"));
                }
            });
        } else Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    // Network call for state list
    private void doGetStateListNetworkCall(int id) {
        // Without a network no request is made and the form stays hidden.
        if (CommonMethodSUtil.isNetworkAvailable(context)) {
            showLoader(progressBarLL);
            NGOLocationDO ngoLocationDO = new NGOLocationDO();
            ngoLocationDO.setGetURL(UrlConstants.STATELIST + id);
            ngoLocationLogic = new NGOLocationLogicImpl(context);
            ngoLocationLogic.getLocation(ngoLocationDO, new ViewListener<NGOLocationDO>() {
                @Override
                public void onSuccess(NGOLocationDO response) {
                    // ngoLocationLogic is null after onDestroy, so a response that arrives later
                    // does not touch the views.
                    if (ngoLocationLogic != null && response != null) {
                        setStateData(response);
                        hideLoader(progressBarLL);
                        linearLayout.setVisibility(View.VISIBLE);
                        doneBtn.show();
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (ngoLocationLogic != null) {
                        hideLoader(progressBarLL);
                        FirebaseCrash.report(new Exception("category state list network api failure"));
                        // Without states the form cannot be completed, so the fragment is popped.
                        // popBackStack throws IllegalStateException after the activity has saved
                        // its state, and that exception is swallowed here.
                        try {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (IllegalStateException e1) {
                        }
                    }
                }
            });
        } else Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the state adapter as a placeholder followed by one row per message entry in response
     * order, so row i+1 shows entry i.
     */
    private void setStateData(final NGOLocationDO response) {
        stateData = response;
        adapterState = new Custom(
                this.getContext(), android.R.layout.simple_spinner_dropdown_item);
        adapterState.add("Select a State");
        for (int i = 0; i < response.getResponse().getMessage().size(); i++) {
            adapterState.add(response.getResponse().getMessage().get(i).getName());
        }
        adapterState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapterState);
        stateSpinner.setSelection(0);
        // Choosing a real state records its id and fetches that state's cities. Row 0 is ignored
        // and leaves the flags unchanged.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    stateSelected = true;
                    // A city of the previous state no longer counts.
                    citySelected = false;
                    stateId = response.getResponse().getMessage().get(position - 1).getId();
                    doGetCityListNetworkCall(response.getResponse().getMessage().get(position - 1).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                stateSelected = false;
            }
        });
        stateSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the city adapter the same way; the new adapter replaces the previous state's cities
     * and resets the selection to the placeholder.
     */
    private void setCityData(final NGOLocationDO response) {
        JSONObject jsonObject = new JSONObject();
        cityData = response;
        adapterCity = new Custom(
                this.getContext(), android.R.layout.simple_spinner_dropdown_item);
        adapterCity.add("Select a City");
        for (int i = 0; i < response.getResponse().getMessage().size(); i++) {
            adapterCity.add(response.getResponse().getMessage().get(i).getName());
        }
        adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(adapterCity);
        citySpinner.setSelection(0);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                // Row 0 leaves citySelected unchanged. A city id stays valid only until another
                // state is chosen.
                if (position != 0) {
                    citySelected = true;
                    cityId = response.getResponse().getMessage().get(position - 1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                citySelected = false;
            }
        });
        citySpinner.setVisibility(View.VISIBLE);
    }

    private void enable_diasbleButton(boolean enable, int color) {
    }

    /**
     * Checks the phone, pin code, landmark and number of clothes, then the city and state. It
     * stops at the first failure: that field shows an error and takes focus, and the later checks
     * are skipped, so only one error shows at a time. Each field that passes has its error
     * cleared.
     */
    private boolean validateAllTextFields() {
        boolean allFieldsValid = true;
        // validating phone number
        if (userPhoneNumber.getText().toString().trim().isEmpty() || !CommonMethodSUtil.isValidPhoneNumber(userPhoneNumber.getText().toString())) {
            // The phone fails if it is blank or if CommonMethodSUtil.isValidPhoneNumber rejects
            // the untrimmed text.
            inputLayoutPhoneNumber.setError("Enter valid phone number");
            requestFocus(userPhoneNumber);

            allFieldsValid = false;

        } else {
            inputLayoutPhoneNumber.setErrorEnabled(false);
            // validating pin code
            if ((pinCode.getText().toString().trim().isEmpty())) {
                inputLayoutPinCode.setError("Enter a pin code");
                requestFocus(pinCode);
                allFieldsValid = false;

            } else {
                inputLayoutPinCode.setErrorEnabled(false);

                if (String.valueOf(landMark.getText()).toString().trim().isEmpty()) {
                    inputLayoutLandMark.setError("Enter landmark");
                    requestFocus(landMark);
                    allFieldsValid = false;
                } else {
                    inputLayoutLandMark.setErrorEnabled(false);

                    if (String.valueOf(numberClothes.getText()).toString().trim().isEmpty()) {
                        inputLayoutNumberClothes.setError("Enter Number of clothes");
                        requestFocus(numberClothes);
                        allFieldsValid = false;
                    } else {
                        inputLayoutNumberClothes.setErrorEnabled(false);

                        // The city is checked before the state, so when neither is chosen the user
                        // is asked for a city first.
                        if (!citySelected) {
                            showToast("Select city");
                            allFieldsValid = false;
                        } else if (!stateSelected) {
                            showToast("Select state");
                            allFieldsValid = false;
                        }
                    }
                }
            }
        }
        return allFieldsValid;
    }


    /**
     * Removes every non-digit character, so "(022) 555-01" becomes "02255501".
     */
    private String getE164Number() {
        return userPhoneNumber.getText().toString().replaceAll("\\D", "").trim();
    }

    @Click(R.id.done)
    void onNextClick() {
        // The form is built only when validation passes; city and state go as their numeric ids in
        // text, so id 7 becomes "7".
        if (validateAllTextFields()) {
            ClothesFormDO clothesFormDO = new ClothesFormDO();
            clothesFormDO.setAddress(landMark.getText().toString());
            // Only the pin code is trimmed; the address and the clothes count are sent as typed.
            clothesFormDO.setPin_code(pinCode.getText().toString().trim());
            clothesFormDO.setCity(String.valueOf(cityId));
            clothesFormDO.setState(String.valueOf(stateId));
            clothesFormDO.setCloth_no(numberClothes.getText().toString());
            // A missing profile leaves user_id unset instead of stopping the submit; the
            // NullPointerException is only logged.
            try {
                clothesFormDO.setUser_id(SharedPreferenceInfoUtil.getUserProfileData(getContext()).getUser_id());
            } catch (NullPointerException e) {
                Log.d("CategoryClothesFargment", "onNextClick:NullpointerException ");
            }
            // The listener gets the fixed code "91" and the phone text exactly as typed, not
            // passed through getE164Number.
            onDialogInteractionListener.onCategoryClothesNextClick("91", userPhoneNumber.getText().toString(), clothesFormDO);
        }
    }

    @Override
    public void onDetach() {
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                        .setCategory("FRAGMENT")
                        .setAction("DETACHED")
                        .setLabel("CLOTHES FRAGMENT")
                        .build());
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                        .setCategory("FRAGMENT")
                        .setAction("DESTROYED")
                        .setLabel("CLOTHES FRAGMENT")
                        .build());
        // Clearing this makes the state-list callbacks skip their view updates if the response
        // arrives after destruction.
        ngoLocationLogic = null;
        super.onDestroy();
    }

    /**
     * Implemented by the host that takes the form onward; it receives the code, the phone text and
     * the filled ClothesFormDO.
     */
    public interface OnDialogInteractionListener {
        void onCategoryClothesNextClick(String code, String phoneNumber, ClothesFormDO clothesFormDO);
    }
}
