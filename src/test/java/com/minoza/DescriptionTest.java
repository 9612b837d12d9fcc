/*
 * Robolectric tests of the detail screen DescActivity_. They reach it from a list row or through
 * HomeActivity_.displayDescription and check it for an NGO, a fundraiser and a disaster with their
 * photo pagers. They also cover the map dialog opened from an address, the screen closing on an
 * unknown id, and the donate button, which leads through sign-in and phone verification to
 * PaymentActivity_.
 */
package com.minoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.PhoneNumber.PhoneNumberFragment;
import com.minoza.donate.checkout.PaymentActivity_;
import com.minoza.donate.description.DescActivity_;
import com.minoza.donate.home.HomeActivity_;
import com.minoza.donate.home.HomeFragment;
import com.minoza.donate.List.ListFragment;
import com.minoza.donate.login.LoginActivity_;
import com.minoza.donate.login.pinVerification.PinEnterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescriptionTest extends TestSupport {

    private static String text(DescActivity_ desc, int id) {
        // The photo pages have a caption with the id "description" too.
        return ((TextView) desc.findViewById(R.id.linear_layout).findViewById(id)).getText().toString();
    }

    /**
     * Opens a detail directly with the given ids and flags and the fixed tag "tag", then waits
     * until the title is filled before returning.
     */
    private static DescActivity_ open(String id, String ngoId, boolean isEvent, boolean isDisaster, String type) {
        HomeActivity_ home = startHome();
        home.displayDescription(id, ngoId, isEvent, isDisaster, "tag", type);
        DescActivity_ desc = next(home, DescActivity_.class);
        waitFor(() -> text(desc, R.id.title).length() > 0);
        return desc;
    }

    @Test
    public void anNGOOfAListShowsItsDetailAndItsAddressOpensTheMap() {
        HomeActivity_ home = startHome();
        // Row 0 of the home list, then the description button in row 0 of ListFragment, lead to
        // the first NGO, whose detail has two photos.
        clickRow(list(home, HomeFragment.class), 0, 0);
        clickRow(list(home, ListFragment.class), 0, R.id.btn_description);
        DescActivity_ desc = next(home, DescActivity_.class);
        waitFor(() -> text(desc, R.id.title).length() > 0);
        assertEquals("Read India Trust", text(desc, R.id.title));
        assertEquals("Pune, Maharashtra- India, 411001", text(desc, R.id.address));
        assertEquals(2, ((ViewPager) desc.findViewById(R.id.view_pager)).getAdapter().getCount());

        // Tapping the address opens a dialog tagged map, whose inner fragment in map_container
        // shows the expected centre and zoom. Its open_google_map button starts an ACTION_VIEW
        // whose data carries the latitude as daddr.
        desc.findViewById(R.id.address).performClick();
        waitFor(() -> desc.getSupportFragmentManager().findFragmentByTag("map") != null);
        DialogFragment map = (DialogFragment) desc.getSupportFragmentManager().findFragmentByTag("map");
        waitFor(() -> map.getDialog() != null && map.getDialog().isShowing());
        TextView mapView = (TextView) map.getChildFragmentManager().findFragmentById(R.id.map_container).getView();
        assertEquals("Map centred on 18.52040, 73.85670 (zoom 13)", mapView.getText().toString());
        map.getDialog().findViewById(R.id.open_google_map).performClick();
        Intent maps = shadowOf(desc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString().contains("daddr=18.520"));
    }

    @Test
    public void aFundraiserShowsItsDetail() {
        // f1 of n1 is opened with isEvent set and isDisaster clear.
        DescActivity_ desc = open("f1", "n1", true, false, "fundraiser");
        assertEquals("Books for 100 Schools", text(desc, R.id.title));
        assertEquals("We want to open libraries in one hundred village schools this year.", text(desc, R.id.description));
    }

    @Test
    public void aDisasterShowsItsDetailAndPhotos() {
        // The flags are swapped for disaster d2 of n4.
        DescActivity_ desc = open("d2", "n4", false, true, "disaster");
        assertEquals("Cyclone Relief Odisha", text(desc, R.id.title));
        assertEquals(2, ((ViewPager) desc.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void anUnknownDetailShowsTheServerErrorAndCloses() {
        HomeActivity_ home = startHome();
        // An id the backend does not know ends in a "Server error" toast, and the detail activity
        // finishes by itself.
        home.displayDescription("f9", "n1", true, false, "tag", "fundraiser");
        DescActivity_ desc = next(home, DescActivity_.class);
        waitFor(desc::isFinishing);
        assertEquals("Server error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void donatingAsksToSignInThenForAVerifiedPhoneNumberThenPays() {
        HomeActivity_ home = startHome();
        home.displayDescription("f1", "n1", true, false, "Books for 100 Schools", "fundraiser");
        DescActivity_ desc = next(home, DescActivity_.class);
        // With nobody signed in, donate starts LoginActivity_ instead of paying.
        desc.findViewById(R.id.donate).performClick();
        next(desc, LoginActivity_.class);

        signIn(home, "vikram@example.org", "vikram1");
        desc.findViewById(R.id.donate).performClick();
        // After signing in as the second seeded user, donate shows PhoneNumberFragment, and the
        // typed number must pass the pin step before it counts.
        shown(desc, PhoneNumberFragment.class);
        type(desc, R.id.input_phone_number, "9812345678");
        desc.findViewById(R.id.button_next).performClick();
        shown(desc, PinEnterFragment.class);
        waitFor(() -> backend.otpFor("9812345678") != null && desc.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        type(desc, R.id.otp, backend.otpFor("9812345678"));
        desc.findViewById(R.id.next).performClick();
        // Success hides container. The number is then in both the stored profile and the backend
        // record at index 1.
        waitFor(() -> desc.findViewById(R.id.container).getVisibility() == View.GONE);
        assertEquals("9812345678", SharedPreferenceInfoUtil.getUserProfileData(desc).getPhoneNumber());
        assertEquals(9812345678L, ((Number) backend.list("users").get(1).get("phone_number")).longValue());

        desc.findViewById(R.id.donate).performClick();
        // The third press opens PaymentActivity_, passing the NGO id as ngoid and the fifth
        // displayDescription argument as TAG.
        PaymentActivity_ payment = next(desc, PaymentActivity_.class);
        assertEquals("n1", payment.getIntent().getStringExtra("ngoid"));
        assertEquals("Books for 100 Schools", payment.getIntent().getStringExtra("TAG"));
    }
}
