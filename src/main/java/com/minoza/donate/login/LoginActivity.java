/*
 * Runs sign in, sign up and password recovery in one container, with the sign-in screen as its
 * root and each other screen pushed onto the back stack. E-mail, Google and Facebook sign-ins all
 * answer into loginListener, and sign-up has its own listener. Both pass a Success answer to
 * onSignedIn, which stores the profile and closes the activity. Google and Facebook run in their
 * own activities, started for a result. Four request codes tell onActivityResult which provider
 * answered, and whether to sign in or to prefill the sign-up form.
 */
package com.minoza.donate.login;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.login.FacebookLoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.dialogs.LoaderUsertype;
import com.minoza.core.dialogs.LoaderUsertype_;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.forgetPassword.ForgetPasswordFragment;
import com.minoza.donate.forgetPassword.ForgetPasswordFragment_;
import com.minoza.donate.forgetPassword.ResetPasswordFragment;
import com.minoza.donate.forgetPassword.ResetPasswordFragment_;
import com.minoza.donate.home.model.UserDetailObject;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.minoza.donate.login.model.LoginDO;
import com.minoza.donate.login.model.LoginFormDO;
import com.minoza.donate.login.model.googleLogin.GoogleLoginFormDO;
import com.minoza.donate.signUp.SignUpFragment;
import com.minoza.donate.signUp.SignUpFragment_;
import com.minoza.donate.signUp.SignUpLoginImpl;
import com.minoza.donate.signUp.model.SignUpDO;
import com.minoza.donate.signUp.model.SignUpFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Host of sign in, sign up and password recovery. A successful sign in or sign up stores the
 * profile and returns to the screen that opened this one.
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends CoreActivity implements LoginFragment.OnFragmentInteractionListener,
        SignUpFragment.OnFragmentInteractionListener, ForgetPasswordFragment.OnFragmentInteractionListener,
        ResetPasswordFragment.OnFragmentInteractionListener, LoaderUsertype.OnDialogInteractionListener {

    /**
     * The four codes only need to differ from one another, so onActivityResult can tell provider
     * and purpose apart.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 11;
    private static final int REQUEST_GOOGLE_SIGN_UP = 12;
    private static final int REQUEST_FACEBOOK_SIGN_IN = 13;
    private static final int REQUEST_FACEBOOK_SIGN_UP = 14;

    /**
     * Set in onIndividualClick and read by the sign-up callbacks and the sign-up prefill. Those
     * paths assume the sign-up screen was opened first; before that the field is null.
     */
    private SignUpFragment signUpFragment;

    @AfterViews
    void updateUI() {
        // A restored screen is kept after recreation. The sign-in screen is added only on first
        // creation and without a back stack entry, so it is the root.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, LoginFragment_.builder().build(), "login").commit();
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag)
                .addToBackStack(tag).commit();
    }

    private String deviceId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onSignInButtonClick(String email, String password) {
        LoginFormDO loginFormDO = new LoginFormDO();
        loginFormDO.setPostURL(UrlConstants.LOGIN);
        // The e-mail is trimmed, but the password is sent exactly as typed, spaces included.
        loginFormDO.setEmail(email.trim());
        loginFormDO.setPassword(password);
        // Facebook sign-in reuses this form with method facebook and a token in place of the
        // password.
        loginFormDO.setAuth_method("email");
        loginFormDO.setUser_deviceid(deviceId());
        showLoaderDialog("login");
        new LoginLogicImpl(getApplicationContext()).login(loginFormDO, loginListener);
    }

    /**
     * Answer of every kind of sign in.
     */
    private final ViewListener<LoginDO> loginListener = new ViewListener<LoginDO>() {
        @Override
        public void onSuccess(LoginDO response) {
            hideLoaderDialog();
            // The match is exact and case-sensitive: only Success signs in. Any other message is
            // shown to the user as the server wrote it.
            if (response.getResponse().getMessage().equals("Success")) {
                onSignedIn(response.getResponse().getUser());
            } else {
                showToast(response.getResponse().getMessage());
            }
        }

        @Override
        public void onError(Exception error) {
            hideLoaderDialog();
            showToast(getString(R.string.server_error));
        }
    };

    /**
     * Stores the user as the profile; addFirstTimeUser(true) is what the screens read as "signed
     * in".
     */
    private void onSignedIn(UserDetailObject user) {
        AutoFillDO autoFillDO = new AutoFillDO();
        autoFillDO.setUser_id(user.getUser_id());
        autoFillDO.setName(user.getName());
        autoFillDO.setEmail(user.getEmail());
        autoFillDO.setContact(user.getContact());
        // A missing contact or a number of 0 gives an empty string; otherwise the digits, so 12345
        // is stored as "12345". HomeActivity's checkout treats the empty string as no phone.
        autoFillDO.setPhoneNumber(user.getContact() != null && user.getContact().getPhone_number() != 0
                ? String.valueOf(user.getContact().getPhone_number()) : "");
        SharedPreferenceInfoUtil.storeUserProfileData(getApplicationContext(), autoFillDO);
        // Set after the profile is stored, so any screen that sees the flag also finds the
        // profile.
        SharedPreferenceInfoUtil.addFirstTimeUser(getApplicationContext(), true);
        showToast("Welcome " + user.getName());
        // finish() returns to the opening screen, where HomeActivity's onResume refreshes its
        // menu.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSignUpClick() {
        // Of this dialog's choices, only the individual one is handled here, through
        // onIndividualClick.
        LoaderUsertype loaderUsertype = LoaderUsertype_.builder().build();
        loaderUsertype.setOnDialogInteractionListener(this);
        loaderUsertype.show(getSupportFragmentManager(), "userType");
    }

    @Override
    public void onIndividualClick() {
        signUpFragment = new SignUpFragment_();
        signUpFragment.setOnFragmentInteractionListener(this);
        showFragment(signUpFragment, "signUp");
    }

    @Override
    public void registerClick(String username, String email, String password, String phoneNumber) {
        SignUpFormDO signUpFormDO = new SignUpFormDO();
        signUpFormDO.setPostURL(UrlConstants.SIGNUP);
        signUpFormDO.setName(username.trim());
        signUpFormDO.setEmail(email.trim());
        signUpFormDO.setPassword(password);
        // Name, e-mail and phone are trimmed; the password is left as typed.
        signUpFormDO.setPhone_number(phoneNumber.trim());
        signUpFormDO.setUser_deviceid(deviceId());
        showLoaderDialog("signUp");
        new SignUpLoginImpl(getApplicationContext()).postSignUpForm(signUpFormDO, new ViewListener<SignUpDO>() {
            @Override
            public void onSuccess(SignUpDO response) {
                hideLoaderDialog();
                if (response.getResponse().getMessage().equals("Success")) {
                    onSignedIn(response.getResponse().getUser());
                } else {
                    showToast(response.getResponse().getMessage());
                    // On failure the sign-up button comes back so the user can retry. Success
                    // needs no reset because the activity finishes.
                    signUpFragment.showFabButton(true);
                }
            }

            @Override
            public void onError(Exception error) {
                hideLoaderDialog();
                showToast(getString(R.string.server_error));
                signUpFragment.showFabButton(true);
            }
        });
    }

    @Override
    public void onForgotPasswordClick() {
        ForgetPasswordFragment_ forgetPasswordFragment = new ForgetPasswordFragment_();
        forgetPasswordFragment.setOnFragmentInteractionListener(this);
        showFragment(forgetPasswordFragment, "forgetPassword");
    }

    /**
     * The reset code was sent to the e-mail: the user enters it with a new password.
     */
    @Override
    public void onDoneClick(String email) {
        ResetPasswordFragment_ resetPasswordFragment = new ResetPasswordFragment_();
        resetPasswordFragment.setEmail(email);
        resetPasswordFragment.setOnFragmentInteractionListener(this);
        showFragment(resetPasswordFragment, "resetPassword");
    }

    @Override
    public void onPasswordResetDone() {
        // Pops the recovery and reset screens alike and goes back to the sign-in root.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onGoogleSignUpClick(boolean isSignUp) {
        // isSignUp picks the request code, and that code is all that later tells onActivityResult
        // whether to sign in or to prefill.
        startActivityForResult(new Intent(this, GoogleSignInActivity.class),
                isSignUp ? REQUEST_GOOGLE_SIGN_UP : REQUEST_GOOGLE_SIGN_IN);
    }

    @Override
    public void onFacebookSignupClick(boolean isSignUp) {
        startActivityForResult(new Intent(this, FacebookLoginActivity.class),
                isSignUp ? REQUEST_FACEBOOK_SIGN_UP : REQUEST_FACEBOOK_SIGN_IN);
    }

    /**
     * The account of a Google or Facebook sign-in: signs in with it, or fills the sign-up form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns before any loader is shown, so nothing needs hiding.
        if (resultCode != RESULT_OK || data == null) return;
        String email = data.getStringExtra("email");
        String token = data.getStringExtra("token");
        // Google has its own endpoint and sends the account name along with its token.
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            GoogleLoginFormDO googleLoginFormDO = new GoogleLoginFormDO();
            googleLoginFormDO.setPostURL(UrlConstants.GOOGLELOGIN);
            googleLoginFormDO.setEmail(email);
            googleLoginFormDO.setName(data.getStringExtra("name"));
            googleLoginFormDO.setAuth_token(token);
            googleLoginFormDO.setUser_deviceid(deviceId());
            showLoaderDialog("login");
            new LoginLogicImpl(getApplicationContext()).googleLogin(googleLoginFormDO, loginListener);
        } else if (requestCode == REQUEST_FACEBOOK_SIGN_IN) {
            // Facebook goes to the ordinary login endpoint and is told apart by auth_method
            // facebook.
            LoginFormDO loginFormDO = new LoginFormDO();
            loginFormDO.setPostURL(UrlConstants.LOGIN);
            loginFormDO.setEmail(email);
            loginFormDO.setAuth_token(token);
            loginFormDO.setAuth_method("facebook");
            loginFormDO.setUser_deviceid(deviceId());
            showLoaderDialog("login");
            new LoginLogicImpl(getApplicationContext()).login(loginFormDO, loginListener);
        } else if (requestCode == REQUEST_GOOGLE_SIGN_UP || requestCode == REQUEST_FACEBOOK_SIGN_UP) {
            AutoFillDO autoFillDO = new AutoFillDO();
            autoFillDO.setName(data.getStringExtra("name"));
            autoFillDO.setEmail(email);
            signUpFragment.setAutoFillDO(autoFillDO);
        }
    }
}
