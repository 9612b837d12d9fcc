/*
 * Shows the login screen, checks the typed email and password, and passes sign-in, sign-up,
 * forgot-password, Google and Facebook taps to a host listener. The host is taken from the
 * attaching context in onAttach, which throws if the context does not implement the listener
 * interface, and it is cleared in onDetach. Once views are bound, updateUI fills the email field
 * from the stored user profile. A sign-in tap runs checkLoginData and also tests isDataOk, a flag
 * kept by text watchers that the tap itself attaches. Analytics events are sent when the fragment
 * opens, detaches and is destroyed.
 */
package com.minoza.donate.login;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.minoza.R;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.DonateApplication;
import com.google.android.gms.analytics.HitBuilders;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_login)
public class LoginFragment extends CoreFragment {
    private final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Receives every button action; onAttach overwrites any value given through the setter, and
     * onDetach sets it to null.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    @ViewById(R.id.linear_layout)
    LinearLayout linearLayout;

    @ViewById(R.id.input_layout_email)
    TextInputLayout inputLayoutEmail;

    @ViewById(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;

    @ViewById(R.id.email_edit_text_login)
    EditText emailEditTextLogin;

    @ViewById(R.id.password_edit_text_login)
    EditText passwordEditTextLogin;

    /**
     * Email read from the stored profile data; it stays null when the profile has no email or the
     * lookup throws.
     */
    private String userEmailFromPhone;

    /**
     * Bound to the txt_sign_up view, so a tap on this field's view runs onSignUpClick, not
     * sign-in.
     */
    @ViewById(R.id.txt_sign_up)
    Button loginButton;

    private boolean showSignUpDefault = false;

    // Cleared by the input watchers when a field holds invalid data
    private boolean isDataOk = true;

    public void setShowSignUpDefault(boolean showSignUpDefault) {
        this.showSignUpDefault = showSignUpDefault;
    }

    /**
     * Any listener set here is replaced in onAttach by the attaching context, so it lasts only
     * until the fragment attaches.
     */
    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    /**
     * Runs after every bound view field is assigned, which the email field needs before setText is
     * called on it.
     */
    @AfterViews
    void updateUI() {
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                        .setCategory("FRAGMENT")
                        .setAction("OPENED")
                        .setLabel("LOGIN FRAGMENT")
                        .build());

        // A NullPointerException anywhere in the context or profile lookup is caught, so the field
        // keeps its layout text and the screen still opens.
        try {
            if (SharedPreferenceInfoUtil.getUserProfileData(getContext()).getEmail() != null) {
                emailEditTextLogin.setText(SharedPreferenceInfoUtil.getUserProfileData(getContext()).getEmail());
            }
        } catch (NullPointerException ignored) {
        }

        getEmailfromPhone();

        hideKeyboardIfVisible();

    }

    @Click(R.id.txt_sign_up)
    void onSignUpClick() {
        Log.d(TAG, "onSignInClick: clicked");
        onFragmentInteractionListener.onSignUpClick();
    }

    /**
     * Watchers are attached here rather than in updateUI, so edits show live errors only after the
     * first sign-in attempt.
     */
    @Click(R.id.btn_sign_in)
    void onSignInClick() {
        addEmailListener();
        addPasswordListener();

        if (checkLoginData() && isDataOk) {
            hideKeyboardIfVisible();
            onFragmentInteractionListener.onSignInButtonClick(emailEditTextLogin.getText().toString(), passwordEditTextLogin.getText().toString());
        }
    }

    @Click(R.id.forgot_password)
    void onForgotPasswordClick() {
        onFragmentInteractionListener.onForgotPasswordClick();
    }

    @Click(R.id.google_login_button)
    void onGoogleSignUpClick() {
        onFragmentInteractionListener.onGoogleSignUpClick(false);
    }

    @Click(R.id.facebook_login_button)
    void onFbLoginClick() {
        onFragmentInteractionListener.onFacebookSignupClick(false);
    }

    public void getEmailfromPhone() {
        try {
            userEmailFromPhone = SharedPreferenceInfoUtil.getUserProfileData(getContext()).getEmail();
        } catch (NullPointerException e) {
            Log.d(TAG, "getEmailfromPhone: nullpointer exception");
        }

        if (userEmailFromPhone != null) {
            emailEditTextLogin.setText(userEmailFromPhone);
        }
    }

    /**
     * onTextChanged clears the error and sets the flag to true, then afterTextChanged tests the
     * whole email again and sets it back to false if the email fails. The password watcher below
     * writes the same isDataOk flag.
     */
    private void addEmailListener() {
        emailEditTextLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayoutEmail.setError(null);
                isDataOk = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!CommonMethodSUtil.validateEmail(emailEditTextLogin.getText().toString())){
                    isDataOk = false;
                    inputLayoutEmail.setError("Invalid email");
                }
            }
        });
    }

    private void addPasswordListener() {
        passwordEditTextLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayoutPassword.setError(null);
                isDataOk = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty password is flagged while typing; the six-character minimum is
                // enforced in checkLoginData.
                if (s.length() == 0) {
                    isDataOk = false;
                    inputLayoutPassword.setError("Please add password");
                }
            }
        });
    }


    /**
     * Checks both fields before returning, so both errors can show at once; the result is false if
     * either fails.
     */
    private boolean checkLoginData() {
        boolean validate = true;
        if (emailEditTextLogin.getText().toString().trim().length() == 0
                || !CommonMethodSUtil.validateEmail(emailEditTextLogin.getText().toString())) {
            inputLayoutEmail.setError("Enter a valid email address");
            validate = false;
        }
        // Lengths are measured after trim, so "  abc12  " counts as 5 characters and is rejected
        // by the minimum of six.
        if (passwordEditTextLogin.getText().toString().trim().length() == 0
                || passwordEditTextLogin.getText().toString().trim().length() < 6) {
            inputLayoutPassword.setError("Enter a valid password(Minimum length six digits)");
            validate = false;
        }
        return validate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; any other context makes attachment fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                        .setCategory("FRAGMENT")
                        .setAction("DETACHED")
                        .setLabel("LOGIN FRAGMENT")
                        .build());

        // Dropping the host reference means the fragment no longer holds the context after it
        // detaches.
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                        .setCategory("FRAGMENT")
                        .setAction("DESTROYED")
                        .setLabel("LOGIN FRAGMENT")
                        .build());

        super.onDestroy();
    }

    /**
     * Implemented by the host. The fragment always passes false as the sign-up flag of the social
     * login callbacks.
     */
    public interface OnFragmentInteractionListener {
        void onSignInButtonClick(String email, String password);

        void onSignUpClick();

        void onForgotPasswordClick();

        void onFacebookSignupClick(boolean isSignUp);

        void onGoogleSignUpClick(boolean isSignup);
    }
}
