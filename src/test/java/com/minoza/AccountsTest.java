/*
 * Robolectric tests of the account flows, driven from the screens: sign-in, sign-up with its user
 * type dialog, password reset, Google sign-in, Facebook filling the sign-up form, a phone change
 * confirmed by pin, and log out. Each test clicks and types by view id and waits on toasts,
 * fragments or a finishing activity. It then checks both the profile stored on the device through
 * SharedPreferenceInfoUtil and the records of the inherited backend, which starts with two users:
 * u1 at index 0 and u2 at index 1.
 */
package com.minoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.login.FacebookLoginActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.category.CategoryFragment;
import com.minoza.donate.forgetPassword.ForgetPasswordFragment;
import com.minoza.donate.forgetPassword.ResetPasswordFragment;
import com.minoza.donate.home.HomeActivity_;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.minoza.donate.login.LoginActivity_;
import com.minoza.donate.login.LoginFragment;
import com.minoza.donate.login.pinVerification.PinEnterFragment;
import com.minoza.donate.signUp.SignUpFragment;
import com.minoza.donate.userDetails.UserDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends TestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the whole create, start and resume cycle, and the check that LoginFragment is
     * shown means every test starts from the sign-in form.
     */
    private static LoginActivity_ login() {
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        shown(login, LoginFragment.class);
        return login;
    }

    private static CharSequence error(Activity activity, int layout) {
        return ((TextInputLayout) activity.findViewById(layout)).getError();
    }

    /**
     * Extras handed back as the result of the Google and Facebook screens: name, e-mail and a
     * fixed token.
     */
    private static Intent account(String name, String email) {
        return new Intent().putExtra("name", name).putExtra("email", email).putExtra("token", "token-1");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void signInStoresTheProfileAndReturns() {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        // After signing in as the first seeded user, the stored profile has id u1 and that user's
        // ten-digit number, and isFirstTime reads true.
        AutoFillDO profile = SharedPreferenceInfoUtil.getUserProfileData(app);
        assertEquals("u1", profile.getUser_id());
        assertEquals("9876543210", profile.getPhoneNumber());
        assertTrue(SharedPreferenceInfoUtil.isFirstTime(app));
    }

    @Test
    public void signInChecksItsFieldsAndShowsTheServersRefusal() {
        LoginActivity_ login = login();
        // The e-mail is rejected for lacking a full domain, and "abc" has three characters, under
        // the six the message asks for. One click shows both errors at once.
        type(login, R.id.email_edit_text_login, "asha@example");
        type(login, R.id.password_edit_text_login, "abc");
        click(login, R.id.btn_sign_in);
        assertEquals("Enter a valid email address", error(login, R.id.input_layout_email));
        assertEquals("Enter a valid password(Minimum length six digits)", error(login, R.id.input_layout_password));

        // "wrong12" has seven characters, so it passes the local check and the refusal comes back
        // as a toast. The screen stays open and isFirstTime stays false.
        type(login, R.id.email_edit_text_login, "asha@example.org");
        type(login, R.id.password_edit_text_login, "wrong12");
        click(login, R.id.btn_sign_in);
        waitFor(() -> "Incorrect e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferenceInfoUtil.isFirstTime(app));
    }

    @Test
    public void signUpAsksIndividualOrNGOThenRegisters() {
        LoginActivity_ login = login();
        // Sign-up first shows the dialog tagged userType. The NGO choice reveals ngo_layout, whose
        // e-mail button starts an ACTION_SENDTO intent; only going back and choosing individual
        // leads on to SignUpFragment.
        click(login, R.id.txt_sign_up);
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("userType") != null);
        View userType = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("userType")).getView();
        userType.findViewById(R.id.ngo_button).performClick();
        assertEquals(View.VISIBLE, userType.findViewById(R.id.ngo_layout).getVisibility());
        userType.findViewById(R.id.minoza_email).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(login).getNextStartedActivity().getAction());
        userType.findViewById(R.id.backngo_button).performClick();
        userType.findViewById(R.id.individual_button).performClick();
        shown(login, SignUpFragment.class);

        // No phone number is typed, so an empty phone field does not block registration. The first
        // e-mail belongs to a seeded user and draws the already-registered toast with the button
        // still visible. With a new e-mail the activity finishes, and the user becomes the record
        // at index 2, after the two seeded ones.
        type(login, R.id.username_signup_edit_text, "Meera");
        type(login, R.id.email_signup_edit_text, "asha@example.org");
        type(login, R.id.password_signup_edit_text, "meera123");
        click(login, R.id.btn_sign_up);
        waitFor(() -> "This e-mail is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_sign_up).getVisibility());

        type(login, R.id.email_signup_edit_text, "meera@example.org");
        click(login, R.id.btn_sign_up);
        waitFor(login::isFinishing);
        assertEquals("meera@example.org", SharedPreferenceInfoUtil.getUserProfileData(app).getEmail());
        assertEquals("meera@example.org", backend.list("users").get(2).get("email"));
    }

    @Test
    public void signUpChecksItsFieldsInOrder() {
        LoginActivity_ login = login();
        // Called directly to skip the user type dialog.
        login.onIndividualClick();
        shown(login, SignUpFragment.class);
        // With every field empty, only the name layout shows an error and the e-mail layout's
        // error stays null.
        click(login, R.id.btn_sign_up);
        assertEquals("Enter username", error(login, R.id.input_layout_name));
        assertNull(error(login, R.id.input_layout_email));

        // Each later click fixes one field and fails the next: an e-mail without a domain, a
        // three-character password, and a nine-digit phone number each draw their own message.
        type(login, R.id.username_signup_edit_text, "Meera");
        type(login, R.id.email_signup_edit_text, "meera@");
        click(login, R.id.btn_sign_up);
        assertEquals("Enter email address", error(login, R.id.input_layout_email));

        type(login, R.id.email_signup_edit_text, "meera@example.org");
        type(login, R.id.password_signup_edit_text, "abc");
        click(login, R.id.btn_sign_up);
        assertEquals("Enter password", error(login, R.id.input_layout_password));

        type(login, R.id.password_signup_edit_text, "meera123");
        type(login, R.id.phone_number_signup_edit_text, "123456789");
        click(login, R.id.btn_sign_up);
        assertEquals("Enter a valid phone number", error(login, R.id.input_layout_phone_number));
        // The count is still the two seeded users, so none of these clicks registered anyone.
        assertEquals(2, backend.list("users").size());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() {
        LoginActivity_ login = login();
        click(login, R.id.forgot_password);
        shown(login, ForgetPasswordFragment.class);
        type(login, R.id.email, "vikram@example.org");
        click(login, R.id.button_done);
        shown(login, ResetPasswordFragment.class);

        // A made-up code is refused with a toast. The real one, read from backend.resetCodeFor,
        // brings back LoginFragment, where the new password signs the second seeded user in as u2.
        type(login, R.id.generated_password, "000000");
        type(login, R.id.new_password, "newpass1");
        click(login, R.id.button_done);
        waitFor(() -> "Wrong reset code".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.generated_password, backend.resetCodeFor("vikram@example.org"));
        click(login, R.id.button_done);
        shown(login, LoginFragment.class);
        type(login, R.id.email_edit_text_login, "vikram@example.org");
        type(login, R.id.password_edit_text_login, "newpass1");
        click(login, R.id.btn_sign_in);
        waitFor(login::isFinishing);
        assertEquals("u2", SharedPreferenceInfoUtil.getUserProfileData(app).getUser_id());
    }

    @Test
    public void aForgotPasswordRequestThatFailsAfterTheScreenIsLeftIsIgnored() {
        LoginActivity_ login = login();
        click(login, R.id.forgot_password);
        shown(login, ForgetPasswordFragment.class);
        type(login, R.id.email, "vikram@example.org");
        // The backend is stopped before the request and the fragment is popped right after, so the
        // failure arrives once ForgetPasswordFragment is gone. The test expects a log under the
        // FirebaseCrash tag, LoginFragment still shown and the activity not finishing.
        backend.stop();
        click(login, R.id.button_done);
        login.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> !ShadowLog.getLogsForTag("FirebaseCrash").isEmpty());
        shown(login, LoginFragment.class);
        assertFalse(login.isFinishing());
    }

    @Test
    public void googleSignsInAndFacebookFillsTheSignUpForm() {
        LoginActivity_ login = login();
        click(login, R.id.google_login_button);
        // The Google button starts GoogleSignInActivity for a result. A RESULT_OK carrying the
        // account extras signs in, finishes the login screen and stores the returned name.
        ShadowActivity.IntentForResult google = nextForResult(login, intent -> intent.getComponent() != null);
        assertEquals(GoogleSignInActivity.class.getName(), google.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, account("Ravi Kumar", "ravi@example.org"));
        waitFor(login::isFinishing);
        assertEquals("Ravi Kumar", SharedPreferenceInfoUtil.getUserProfileData(app).getName());

        LoginActivity_ signUp = login();
        signUp.onIndividualClick();
        shown(signUp, SignUpFragment.class);
        click(signUp, R.id.facebook_signUp_button);
        ShadowActivity.IntentForResult facebook = nextForResult(signUp, intent -> intent.getComponent() != null);
        assertEquals(FacebookLoginActivity.class.getName(), facebook.intent.getComponent().getClassName());
        // On the sign-up form the Facebook result only fills fields; the e-mail box then holds the
        // returned address.
        shadowOf(signUp).receiveResult(facebook.intent, Activity.RESULT_OK, account("Sara Ali", "sara@example.org"));
        assertEquals("sara@example.org", ((TextView) signUp.findViewById(R.id.email_signup_edit_text)).getText().toString());
    }

    @Test
    public void theProfileVerifiesAChangedPhoneNumberBeforeStoringIt() {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        menu(home, R.id.nav_profile);
        shown(home, UserDetailsFragment.class);
        // The test waits until the phone field is non-empty before it reads the user name.
        waitFor(() -> ((TextView) home.findViewById(R.id.phone_number)).getText().length() > 0);
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.user_name)).getText().toString());

        // A changed number opens PinEnterFragment. The test waits until the backend holds a pin
        // for that number and the pin layout is visible before typing; a one-digit pin draws the
        // wrong-pin toast.
        type(home, R.id.phone_number, "9812345678");
        click(home, R.id.update);
        shown(home, PinEnterFragment.class);
        waitFor(() -> backend.otpFor("9812345678") != null && home.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        type(home, R.id.otp, "1");
        click(home, R.id.next);
        waitFor(() -> "Wrong pin entered".equals(ShadowToast.getTextOfLatestToast()));

        type(home, R.id.otp, backend.otpFor("9812345678"));
        click(home, R.id.next);
        shown(home, UserDetailsFragment.class);
        // The stored profile keeps the number as text, while the backend keeps it as a number.
        // 9812345678 is above the int maximum of 2147483647, so it is read through
        // Number.longValue.
        assertEquals("9812345678", SharedPreferenceInfoUtil.getUserProfileData(app).getPhoneNumber());
        assertEquals(9812345678L, ((Number) backend.list("users").get(0).get("phone_number")).longValue());

        // Leaving the pin screen through the drawer while its resend count runs.
        type(home, R.id.phone_number, "917012345678");
        click(home, R.id.update);
        shown(home, PinEnterFragment.class);
        // A "(" in resend_timer shows the resend count has started. The drawer then moves to
        // categories, and five seconds of main-looper time let that count run on after its screen
        // is gone; neither the activity nor the shown fragment may change.
        waitFor(() -> ((TextView) home.findViewById(R.id.resend_timer)).getText().toString().contains("("));
        menu(home, R.id.nav_categories);
        shown(home, CategoryFragment.class);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(home.isFinishing());
        shown(home, CategoryFragment.class);
    }

    @Test
    public void logOutClearsTheProfileAndOffersSignInAgain() {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        // Back from sign in, home resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // The drawer is read only after the pause and resume above, when the sign-in item must
        // already be hidden.
        NavigationView drawer = (NavigationView) home.findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_sign_in).isVisible());
        // Log out goes through the navigation callback. Once sign-in reappears, log out is hidden,
        // the stored profile is null and isFirstTime reads false.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_log_out));
        waitFor(() -> drawer.getMenu().findItem(R.id.nav_sign_in).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_log_out).isVisible());
        assertNull(SharedPreferenceInfoUtil.getUserProfileData(app));
        assertFalse(SharedPreferenceInfoUtil.isFirstTime(app));
    }
}
