package com.minoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.minoza.donate.SplashScreenActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void withNoServerTheSplashShowsTheServerErrorAndStays() {
        SplashScreenActivity_ splash = Robolectric.buildActivity(SplashScreenActivity_.class).setup().get();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server error Trying again", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
