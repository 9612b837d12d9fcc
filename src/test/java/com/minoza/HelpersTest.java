/*
 * Checks the shared helpers on their own, with no screens involved: validation, time and currency
 * formatting, the distance limit, JSON parsing, error toasts, the uncaught exception handler and
 * stored preferences. Robolectric gives each test a fresh application, so the stored values start
 * out empty.
 */
package com.minoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.utils.InvalidLocationException;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.zalveDor.libs.core.activities.AbstractActionBarActivity;
import com.zalveDor.libs.core.activities.CustomUncaughtExceptionHandler;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void emailAndPhoneNumberChecks() {
        // An email needs a dotted domain and no spaces; a phone number must be exactly ten digits
        // starting with 9, so a 6 prefix, a country code or a space is refused.
        assertTrue(CommonMethodSUtil.validateEmail("asha@example.org"));
        assertFalse(CommonMethodSUtil.validateEmail("asha@example"));
        assertFalse(CommonMethodSUtil.validateEmail("asha example@x.org"));
        assertTrue(CommonMethodSUtil.isValidPhoneNumber("9876543210"));
        assertFalse(CommonMethodSUtil.isValidPhoneNumber("6876543210"));
        assertFalse(CommonMethodSUtil.isValidPhoneNumber("919876543210"));
        assertFalse(CommonMethodSUtil.isValidPhoneNumber("98765 4321"));
    }

    @Test
    public void timeAndCurrencyFormats() {
        // Hours above 12 wrap to PM, hour 12 stays PM and hour 00 becomes 12 AM; text that does
        // not parse comes back unchanged.
        assertEquals("3:30 PM", CommonMethodSUtil.convertTime("15:30"));
        assertEquals("12:05 PM", CommonMethodSUtil.convertTime("12:05"));
        assertEquals("12:10 AM", CommonMethodSUtil.convertTime("00:10"));
        assertEquals("ab:10", CommonMethodSUtil.convertTime("ab:10"));
        // 125 minutes gives 2 hours and 5 minutes, and 1500 gives "25:00", so the result is not
        // wrapped at 24 hours; currency is grouped in threes.
        assertEquals("02:05", CommonMethodSUtil.convertMinutesTo24hourFormat(125));
        assertEquals("25:00", CommonMethodSUtil.convertMinutesTo24hourFormat(1500));
        assertEquals("1,234,567", CommonMethodSUtil.formatCurrency(1234567));
    }

    @Test
    public void aLocationFartherThanAHundredKilometresIsRefused() throws InvalidLocationException {
        // Two points in Pune, about 1.5 km apart.
        CommonMethodSUtil.checkForDistance("18.5204", "73.8567", "18.5300", "73.8500");
        try {
            // Pune to Mumbai, about 120 km.
            CommonMethodSUtil.checkForDistance("18.5204", "73.8567", "19.0760", "72.8777");
            fail();
        } catch (InvalidLocationException e) {
            // A point beyond the limit raises InvalidLocationException with code 9.
            assertEquals(9, e.getCode());
        }
    }

    @Test
    public void aJsonMapReadsNumbersAndAnUnreadableOneIsEmpty() {
        // Numeric values are read as Float, and malformed JSON yields an empty map instead of an
        // exception.
        assertEquals(Collections.singletonMap("USD", 83.5f), CommonMethodSUtil.convertJsonStringToMap("{\"USD\":83.5}"));
        assertTrue(CommonMethodSUtil.convertJsonStringToMap("{USD").isEmpty());
    }

    @Test
    public void errorsShowTheirMessageOnlineAndTheNoInternetTextOffline() {
        // Online, the toast is the exception message with a leading space; once the active network
        // is cleared, the no-internet text replaces it.
        CommonMethodSUtil.showAppropriateError(app, new Exception("Server answered 404"));
        assertEquals(" Server answered 404", ShadowToast.getTextOfLatestToast());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CommonMethodSUtil.showAppropriateError(app, new Exception("Server answered 404"));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUncaughtErrorReachesTheScreenAsTheCauseAndThenTheDefaultHandler() {
        Exception[] shown = new Exception[1];
        Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is replaced before the handler under test is built, and the finally
        // block puts back the previous one so that later tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn[0] = error);
        try {
            CustomUncaughtExceptionHandler handler = new CustomUncaughtExceptionHandler(new AbstractActionBarActivity() {
                @Override
                public void onException(Exception exception) {
                    shown[0] = exception;
                }
            });
            IllegalStateException error = new IllegalStateException("boom");
            handler.uncaughtException(Thread.currentThread(), error);
            // The activity receives a wrapper whose cause is the original error, and the default
            // handler receives that same error object.
            assertSame(error, shown[0].getCause());
            assertSame(error, handedOn[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void storedValuesReadBackAndMissingOnesReadAsNothing() {
        assertNull(SharedPreferenceInfoUtil.getUserProfileData(app));
        assertNull(SharedPreferenceInfoUtil.getHomeData(app));
        assertFalse(SharedPreferenceInfoUtil.isIntroShown(app));
        assertFalse(SharedPreferenceInfoUtil.isFirstTime(app));

        AutoFillDO profile = new AutoFillDO();
        profile.setUser_id("u1");
        profile.setPhoneNumber("9876543210");
        SharedPreferenceInfoUtil.storeUserProfileData(app, profile);
        SharedPreferenceInfoUtil.addFirstTimeUser(app, true);
        assertEquals("9876543210", SharedPreferenceInfoUtil.getUserProfileData(app).getPhoneNumber());
        assertTrue(SharedPreferenceInfoUtil.isFirstTime(app));

        // Clearing the preference file by name removes the stored profile.
        SharedPreferenceInfoUtil.clearSharedPreferences(SharedPreferenceInfoUtil.SHARED_PREFERENCE_NAME, app);
        assertNull(SharedPreferenceInfoUtil.getUserProfileData(app));
    }
}
