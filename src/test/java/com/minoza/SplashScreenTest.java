/*
 * Checks the start-up path: the splash screen loads and caches the home data, then opens the intro
 * on the first run and home afterwards. The intro's skip or done button sets the shown flag that
 * decides this.
 */
package com.minoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.minoza.base.intro.IntroActivity_;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.SplashScreenActivity_;
import com.minoza.donate.home.HomeActivity_;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest extends TestSupport {

    @Test
    public void withNoServerTheSplashShowsTheServerErrorAndStays() {
        // Without a server the splash shows a retry toast and does not finish.
        backend.stop();
        SplashScreenActivity_ splash = Robolectric.buildActivity(SplashScreenActivity_.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server error Trying again", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theSplashCachesTheHomeDataAndOpensTheIntroFirstThenHome() {
        SplashScreenActivity_ splash = Robolectric.buildActivity(SplashScreenActivity_.class).setup().get();
        // On the first run the splash finishes into the intro after caching the home data with its
        // three fundraisers.
        IntroActivity_ intro = next(splash, IntroActivity_.class);
        assertTrue(splash.isFinishing());
        assertEquals(3, SharedPreferenceInfoUtil.getHomeData(RuntimeEnvironment.getApplication())
                .getResponse().getFundraiser().size());

        intro.findViewById(R.id.skip).performClick();
        next(intro, HomeActivity_.class);
        assertTrue(SharedPreferenceInfoUtil.isIntroShown(RuntimeEnvironment.getApplication()));

        // A second splash in the same test sees the intro flag set by skip and goes straight to
        // home.
        SplashScreenActivity_ again = Robolectric.buildActivity(SplashScreenActivity_.class).setup().get();
        next(again, HomeActivity_.class);
    }

    @Test
    public void theIntroPagesWithNextAndEndsWithDone() {
        IntroActivity_ intro = next(Robolectric.buildActivity(SplashScreenActivity_.class).setup().get(), IntroActivity_.class);
        ViewPager pages = (ViewPager) intro.findViewById(R.id.view_pager);
        // Each next tap moves the current item at once, to page 1 and then page 2.
        for (int page = 1; page <= 2; page++) {
            intro.findViewById(R.id.next).performClick();
            assertEquals(page, pages.getCurrentItem());
            // The frames the host would draw: the pager scrolls to the page.
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                pages.computeScroll();
            }
        }
        // On the last page done is visible and skip is hidden.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.done).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.skip).getVisibility());

        intro.findViewById(R.id.done).performClick();
        next(intro, HomeActivity_.class);
        assertTrue(SharedPreferenceInfoUtil.isIntroShown(RuntimeEnvironment.getApplication()));
    }
}
