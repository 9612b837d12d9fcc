package com.minoza;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minoza.base.constants.UrlConstants;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.SplashScreenActivity_;
import com.minoza.donate.home.HomeActivity_;
import com.minoza.donate.login.LoginActivity_;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.host.BackendServer;

/**
 * Runs each test against a fresh backend stand-in on the app's server address. Requests answer on
 * the main looper, which waitFor runs until a condition holds.
 */
public abstract class TestSupport {

    protected BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendServer.start(UrlConstants.BASE);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in time; last toast: " + ShadowToast.getTextOfLatestToast());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the activity to start another one and starts that one as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Waits for an activity started for a result that the predicate accepts; earlier ones are skipped. */
    public static ShadowActivity.IntentForResult nextForResult(Activity from, Predicate<Intent> accepted) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null && accepted.test(started[0].intent));
        return started[0];
    }

    /** Opens home the way the app does once the intro was shown: through the splash screen. */
    public static HomeActivity_ startHome() {
        SharedPreferenceInfoUtil.addScreenSlidePref(RuntimeEnvironment.getApplication());
        return next(Robolectric.buildActivity(SplashScreenActivity_.class).setup().get(), HomeActivity_.class);
    }

    /** The list of a screen the activity shows, once it has its adapter. */
    public static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> screen) {
        RecyclerView list = (RecyclerView) shown(activity, screen).getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Picks an item of home's drawer. */
    public static void menu(HomeActivity_ home, int item) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    /** Opens sign in from home's drawer and signs in with the e-mail and password. */
    public static void signIn(HomeActivity_ home, String email, String password) {
        menu(home, R.id.nav_sign_in);
        LoginActivity_ login = next(home, LoginActivity_.class);
        type(login, R.id.email_edit_text_login, email);
        type(login, R.id.password_edit_text_login, password);
        login.findViewById(R.id.btn_sign_in).performClick();
        waitFor(login::isFinishing);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The fragment the activity shows in its container, once it is there. */
    public static Fragment shown(FragmentActivity activity, Class<? extends Fragment> expected) {
        waitFor(() -> expected.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks a row of a list once the list shows it. */
    public static void clickRow(RecyclerView list, int position, int childId) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }
}
