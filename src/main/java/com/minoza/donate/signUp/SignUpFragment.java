/*
 * Sign-up form screen: it binds the name, email, password and phone fields and prefills the phone
 * number from the device when READ_PHONE_STATE is granted, asking for that permission otherwise.
 * On the sign-up button it validates the form and hands the entered values to the host's
 * OnFragmentInteractionListener, which also receives Google and Facebook taps. The listener must
 * be set before any button is tapped, and setAutoFillDO needs the views already bound. Detach and
 * destroy each send an analytics event to the application's default tracker.
 */
package com.minoza.donate.signUp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.minoza.R;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.google.android.gms.analytics.HitBuilders;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
            (R.layout.fragment_sign_up)
public class SignUpFragment extends CoreFragment {

    @ViewById(R.id.facebook_signUp_button)
    CardView facebookSignUpButton;
    @ViewById(R.id.btn_sign_up)
    Button fab;
    @ViewById(R.id.username_signup_edit_text)
    EditText usernameEditText;
    @ViewById(R.id.email_signup_edit_text)
    EditText emailEditText;
    @ViewById(R.id.password_signup_edit_text)
    EditText passwordEditText;
    @ViewById(R.id.phone_number_signup_edit_text)
    EditText phoneNumberEditText;
    @ViewById(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @ViewById(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;
    @ViewById(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @ViewById(R.id.input_layout_phone_number)
    TextInputLayout inputLayoutPhoneNumber;
    private String TAG = SignUpFragment.class.getSimpleName();
    // Passed to requestPermissions and matched in onRequestPermissionsResult; if the two stopped
    // agreeing, a grant would never fill the phone field.
    private final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 10; //ONCE BE SET , THE VALUE MUST NEVER CHANGE
    // Starts as an empty object and is replaced through setAutoFillDO.
    private AutoFillDO autoFillDO = new AutoFillDO();

    // Stores the autofill data and copies its name and email into the fields at once, so it must
    // only be called after the views are bound.
    public void setAutoFillDO(AutoFillDO autoFillDO) {
        this.autoFillDO = autoFillDO;
        setLazyData();
    }

    private void setLazyData() {
        usernameEditText.setText(autoFillDO.getName());
        emailEditText.setText(autoFillDO.getEmail());
    }

    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * To interact with the hosting Activity.
     *
     * @param listener receives the sign up actions
     */
    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        this.onFragmentInteractionListener = listener;
    }

    // GONE rather than INVISIBLE, so the hidden button takes no layout space; onSignUpClick hides
    // it once validation passes, so it cannot be tapped again until the host shows it through this
    // method.
    public void showFabButton(boolean show) {
        fab.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Runs once the views are bound: it hides the keyboard, shows the sign-up button and starts
    // the phone prefill, which may open the permission prompt.
    @AfterViews
    void updateUI() {
        hideKeyboardIfVisible();
        fab.setVisibility(View.VISIBLE);
        tryAndPrefillPhoneNumber();
        showFabButton(true);
    }

    @Click(R.id.btn_sign_up)
    void onSignUpClick() {
        // Only a passing checkData reaches registerClick; the four texts are sent untrimmed, and
        // the phone text may be empty.
        if (checkData()) {
            showFabButton(false);
            onFragmentInteractionListener.registerClick(usernameEditText.getText().toString(), emailEditText.getText().toString(), passwordEditText.getText().toString(), phoneNumberEditText.getText().toString());
        }
    }

    @Click(R.id.google_sign_up_button)
    void googlSignUpClick() {
        // true tells the host that the Google flow is for sign-up.
        onFragmentInteractionListener.onGoogleSignUpClick(true);
    }

    @Click(R.id.facebook_signUp_button)
    void FbSignUpClick() {
        onFragmentInteractionListener.onFacebookSignupClick(true);
    }

    /*************************************Prefill Data************************************************/

    private void tryAndPrefillPhoneNumber() {
        // With the permission already held, the number is read at once; otherwise the result comes
        // back through onRequestPermissionsResult, which does the same read after a grant.
        if (getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumberEditText.setText(tMgr.getLine1Number());
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // The superclass is called first; only this fragment's request code is handled, and any
        // other code falls through the switch untouched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    TelephonyManager tMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    phoneNumberEditText.setText(tMgr.getLine1Number());

                } else {

                    // A denial only logs; the phone field keeps what the user types and stays
                    // optional in checkData.
                    Log.d(TAG, "onRequestPermissionsResult: ");
                }
                return;
            }
        }
    }

    /********************************************Validate the field***************************************/

    /**
     * Validating form
     */
    private boolean checkData() {
        // Checks are nested in field order, so only the first failing field gets an error and
        // focus, and later fields are not examined; for example, an empty name with a bad email
        // shows only "Enter username".
        boolean isOk = true;

        //check name
        if (usernameEditText.getText().toString().length() == 0) {
            inputLayoutName.setError("Enter username");
            requestFocus(usernameEditText);
            isOk = false;
        } else {
            inputLayoutName.setErrorEnabled(false);

            //check email
            if (emailEditText.getText().toString().length() == 0 || !CommonMethodSUtil.validateEmail(emailEditText.getText().toString())) {
                inputLayoutEmail.setError("Enter email address");
                requestFocus(emailEditText);
                isOk = false;
            } else {
                inputLayoutEmail.setErrorEnabled(false);

                //check password
                if (passwordEditText.getText().toString().length() < 6) {
                    // Any length under 6 fails: "abc12" is rejected and "abc123" passes, and since
                    // the text is not trimmed, spaces count toward the length.
                    inputLayoutPassword.setError("Enter password");
                    requestFocus(passwordEditText);
                    isOk = false;
                } else {
                    inputLayoutPassword.setErrorEnabled(false);

                    //check phone number,
                    // this field may contain a prefilled phone number
                    if (phoneNumberEditText.getText().toString().length() > 0) {
                        // The phone is optional, so an empty field skips this check; a bad number
                        // sets the error but, unlike the other fields, does not request focus.
                        if (!CommonMethodSUtil.isValidPhoneNumber(phoneNumberEditText.getText().toString())) {
                            inputLayoutPhoneNumber.setError("Enter a valid phone number");
                            isOk = false;
                        }
                    }
                }
            }
        }
        return isOk;
    }



    /*************************************Interface**************************************************/

    public interface OnFragmentInteractionListener {
        /**
         * Receives the validated username, email and password text, plus the phone text, which may
         * be empty.
         */
        void registerClick(String username, String email, String password, String phoneNumber);

        void onFacebookSignupClick(boolean isSignUp);

        void onGoogleSignUpClick(boolean isSignUp);

    }

    @Override
    public void onDetach() {
        // The event is sent before super.onDetach, while the fragment is still attached.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("FRAGMENT").setAction("DETACHED").setLabel("SIGNUP FRAGMENT").build());
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The destroy event is sent before super.onDestroy runs.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("FRAGMENT").setAction("DESTROYED").setLabel("SIGNUP FRAGMENT").build());

        super.onDestroy();
    }
}
