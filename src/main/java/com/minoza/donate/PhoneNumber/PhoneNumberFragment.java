/*
 * Collects the user's phone number. When its views are bound, it recolours the status bar on
 * Lollipop and later, logs an analytics event, sets the toolbar and tries to prefill the field
 * from the device's line number. Pressing next trims and validates the input, then hands it to the
 * host through OnFragmentInteractionListener. The host is bound in onAttach, which throws unless
 * the context implements the listener, and the reference is cleared in onDetach. Attach, detach
 * and destroy are each reported to the default analytics tracker.
 */
package com.minoza.donate.PhoneNumber;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.EditText;

import com.minoza.R;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.DonateApplication;
import com.google.android.gms.analytics.HitBuilders;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_phone_number)
public class PhoneNumberFragment extends CoreFragment {

    /**
     * Set in onAttach or through the setter, and nulled in onDetach. onNextClick calls it without
     * a null check, so it must be set whenever the button can be pressed.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    public interface OnFragmentInteractionListener {
        void onPhoneNumberDoneClick(String phoneNumber);
    }

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.input_layout_phone_number)
    TextInputLayout inputLayoutPhoneNumber;
    @ViewById(R.id.input_phone_number)
    EditText editTextPhoneNumber;

    /**
     * Overrides the host bound in onAttach, and a later onAttach replaces it again.
     */
    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @AfterViews
    void updateUI() {
        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so older
        // devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("PHONE NUMBER FRAGMENT")
                .build());
        setToolbar(toolbar, "Pin Verification");
        tryAndPrefillPhoneNumber();
    }

    @Click(R.id.button_next)
    void onNextClick() {
        // A failed check shows a toast and returns early, so the listener only receives input that
        // passed validation.
        if (!validatePhoneNumber()) {
            showToast("Enter a valid phone number");
            return;
        }
        // Trims the text the same way validatePhoneNumber does, so the string that was checked is
        // the one delivered.
        onFragmentInteractionListener.onPhoneNumberDoneClick(editTextPhoneNumber.getText().toString().trim());
    }

    private void tryAndPrefillPhoneNumber() {
        // Without READ_PHONE_STATE, a request is launched with request code 0 and the field is
        // left untouched on this pass. The number is read only when the permission is already
        // granted.
        if (!(getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        } else {
            TelephonyManager textTelePhonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number can yield null or an empty string when the SIM does not expose the
            // number, and the user then types it in.
            editTextPhoneNumber.setText(textTelePhonyManager.getLine1Number());
        }
    }

    /**
     * Rejects blank input first, then defers to CommonMethodSUtil.isValidPhoneNumber on the
     * trimmed text. For example, "   " trims to "" and fails before the helper is called.
     */
    private boolean validatePhoneNumber() {
        if (editTextPhoneNumber.getText().toString().trim().isEmpty()
                || !CommonMethodSUtil.isValidPhoneNumber(editTextPhoneNumber.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here surfaces a host that cannot receive the number as soon as the fragment
        // attaches, instead of on the first click.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Applies the same status bar settings as updateUI, so the window keeps the primary dark
        // colour after this fragment leaves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // clear window flags:
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DETACHED")
                .setLabel("PHONE NUMBER FRAGMENT")
                .build());
        // Drops the host reference so the detached fragment no longer holds the activity.
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Sent with action DESTROYED, distinct from the DETACHED event that onDetach sends.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DESTROYED")
                .setLabel("PHONE NUMBER FRAGMENT")
                .build());
        super.onDestroy();
    }
}
