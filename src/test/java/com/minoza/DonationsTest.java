/*
 * Drives the donation flows end to end on Robolectric against the backend held by TestSupport. The
 * flows covered are paying a fundraiser through the payment SDK screen, the PAN dialog for large
 * amounts, the clothes pickup form with its OTP step, and the donation history. Each test starts
 * home, often signs in, taps views by id, then asserts on the next started activity, the latest
 * toast and the records the backend kept. Several tests stop the backend partway through, so that
 * only the requests made after that point fail.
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
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.minoza.donate.List.ListFragment;
import com.minoza.donate.category.categoryClothes.CategoryClothesFragment;
import com.minoza.donate.checkout.PaymentActivity_;
import com.minoza.donate.confirmation.clothesConfirmation.ClothesConfirmationFragment_;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesFormDO;
import com.minoza.donate.confirmation.paymentComfirmation.PaymentConfirmationActivity_;
import com.minoza.donate.history.HistoryListFragment;
import com.minoza.donate.history.detail.HistoryDetailFragment;
import com.minoza.donate.home.HomeActivity_;
import com.minoza.donate.home.HomeFragment;
import com.minoza.donate.login.pinVerification.PinEnterFragment;
import com.payUMoney.sdk.PayUmoneyActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DonationsTest extends TestSupport {

    /**
     * Signed in as a user with a phone, the first fundraiser's card on home, or its donate button
     * in the fundraiser list, opens its payment.
     */
    private PaymentActivity_ payment(boolean fromCard) {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        if (fromCard) {
            ViewPager cards = (ViewPager) shown(home, HomeFragment.class).getView().findViewById(R.id.view_pager);
            // The pager gets its children only after the home data arrives; clicking child 0
            // before then would throw a NullPointerException.
            waitFor(() -> cards.getChildCount() > 0);
            cards.getChildAt(0).performClick();
        } else {
            // The list route taps the select button of row 0 rather than the row itself, and both
            // routes must land on the same payment screen.
            menu(home, R.id.nav_fundraisers);
            clickRow(list(home, ListFragment.class), 0, R.id.btn_select);
        }
        PaymentActivity_ payment = next(home, PaymentActivity_.class);
        // The NGO name is filled only once the checkout details load, so callers never type an
        // amount into a screen that is not ready.
        waitFor(() -> ((TextView) payment.findViewById(R.id.ngo_name)).getText().length() > 0);
        return payment;
    }

    /**
     * Taps pay and picks out the activity started for a result whose component is the payment SDK
     * screen; an intent with no component is passed over rather than dereferenced.
     */
    private static ShadowActivity.IntentForResult payNow(PaymentActivity_ payment) {
        payment.findViewById(R.id.payNow).performClick();
        return nextForResult(payment, intent -> intent.getComponent() != null
                && PayUmoneyActivity.class.getName().equals(intent.getComponent().getClassName()));
    }

    @Test
    public void aPaymentGoesToPayUmoneyWithTheServersHashAndAPaidAnswerIsConfirmed() {
        PaymentActivity_ payment = payment(false);
        assertEquals("Read India Trust", ((TextView) payment.findViewById(R.id.ngo_name)).getText().toString());
        type(payment, R.id.amount, "500");
        ShadowActivity.IntentForResult payU = payNow(payment);
        assertEquals(PayUmoneyActivity.class.getName(), payU.intent.getComponent().getClassName());
        // The SDK screen must be started for a result with request code 1001, so that its answer
        // comes back to this activity.
        assertEquals(1001, payU.requestCode);
        // A missing hash extra would end the test with a NullPointerException rather than a failed
        // assertion.
        assertEquals(128, payU.intent.getStringExtra("hash").length());
        // The third stored donation is the one this tap recorded: it stays "initiated" until an
        // answer arrives, and it carries the same txnid as the intent.
        Map<String, Object> recorded = backend.list("donations").get(2);
        assertEquals("initiated", recorded.get("status"));
        assertEquals(payU.intent.getStringExtra("txnid"), recorded.get("txnid"));

        while (shadowOf(payment).getNextStartedActivity() != null) ;
        // A cancelled answer starts nothing and leaves the payment screen open for another try.
        shadowOf(payment).receiveResult(payU.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertFalse(payment.isFinishing());

        // Only a test answers paid.
        shadowOf(payment).receiveResult(payU.intent, Activity.RESULT_OK, new Intent().putExtra("paymentId", "pay-77"));
        // An OK answer opens the confirmation screen, which shows the paymentId extra as the
        // transaction id next to the amount typed earlier.
        PaymentConfirmationActivity_ confirmation = next(payment, PaymentConfirmationActivity_.class);
        assertEquals("pay-77", ((TextView) confirmation.findViewById(R.id.trans_id)).getText().toString());
        assertEquals("500", ((TextView) confirmation.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void withoutTheCheckoutDetailsPayingIsRefused() {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        menu(home, R.id.nav_fundraisers);
        RecyclerView fundraisers = list(home, ListFragment.class);
        // The backend stops after the fundraiser list has loaded, so only the checkout details
        // request made by the payment screen fails.
        backend.stop();
        clickRow(fundraisers, 0, R.id.btn_select);
        PaymentActivity_ payment = next(home, PaymentActivity_.class);
        waitFor(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts and draining the started activities means the toast and the null
        // checked below can come only from the pay tap.
        ShadowToast.reset();
        while (shadowOf(payment).getNextStartedActivity() != null) ;
        type(payment, R.id.amount, "500");
        payment.findViewById(R.id.payNow).performClick();
        assertEquals("Server error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void overFiftyThousandThePanDialogTakesTheCardBeforePaying() {
        PaymentActivity_ payment = payment(true);
        assertEquals("Books for 100 Schools", ((TextView) payment.findViewById(R.id.tag)).getText().toString());
        // Typing 60000, with no pay tap, is enough to bring up the dialog tagged "pan dialog".
        type(payment, R.id.amount, "60000");
        waitFor(() -> payment.getSupportFragmentManager().findFragmentByTag("pan dialog") != null);
        DialogFragment pan = (DialogFragment) payment.getSupportFragmentManager().findFragmentByTag("pan dialog");
        waitFor(() -> pan.getView() != null);
        pan.getView().findViewById(R.id.done_button).performClick();
        // Done with no photo is refused with a toast.
        assertEquals("Select a image", ShadowToast.getTextOfLatestToast());

        pan.getView().findViewById(R.id.click_pic).performClick();
        // The camera is reached through an image-capture intent, and its answer carries a Bitmap
        // in the "data" extra, here a blank 8 by 8 one.
        ShadowActivity.IntentForResult camera = nextForResult(payment, intent -> MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()));
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(payment).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // A refused number is told, and the dialog stays for another.
        ((TextView) pan.getView().findViewById(R.id.edit_text_pan_number)).setText("ABCDE1234");
        pan.getView().findViewById(R.id.done_button).performClick();
        waitFor(() -> "Invalid PAN number".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting until no "panupload" fragment remains puts the empty-table check after the
        // refused attempt has finished.
        waitFor(() -> payment.getSupportFragmentManager().findFragmentByTag("panupload") == null);
        assertTrue(pan.getDialog().isShowing());
        assertTrue(backend.list("pan_cards").isEmpty());
        ((TextView) pan.getView().findViewById(R.id.edit_text_pan_number)).setText("ABCDE1234F");
        pan.getView().findViewById(R.id.done_button).performClick();
        // Any of these three signs counts as the dialog having closed, because which one holds
        // depends on how far the dismissal has run.
        waitFor(() -> pan.isRemoving() || pan.getDialog() == null || !pan.getDialog().isShowing());
        assertEquals("ABCDE1234F", backend.list("pan_cards").get(0).get("pan_number"));
        assertFalse(((String) backend.list("pan_cards").get(0).get("pan_image")).isEmpty());

        // With the card stored, paying the large amount goes on to the payment SDK screen.
        assertEquals(PayUmoneyActivity.class.getName(), payNow(payment).intent.getComponent().getClassName());
    }

    @Test
    public void theClothesFormChecksItsFieldsThenTheVerifiedRequestIsStored() {
        HomeActivity_ home = startHome();
        // No sign-in happens here: home category row 3 opens the clothes form, and the phone
        // number is checked later by OTP.
        clickRow(list(home, HomeFragment.class), 3, 0);
        CategoryClothesFragment clothes = (CategoryClothesFragment) shown(home, CategoryClothesFragment.class);
        Spinner states = (Spinner) home.findViewById(R.id.spinner_state);
        waitFor(() -> states.getAdapter() != null);
        assertEquals(3, states.getAdapter().getCount());
        assertEquals("Maharashtra", states.getAdapter().getItem(2));

        // Each done tap reports one problem at a time, in this order: the phone field, then the
        // pin code field, then the city, which is reported by a toast rather than a field error.
        home.findViewById(R.id.done).performClick();
        assertEquals("Enter valid phone number", ((TextInputLayout) home.findViewById(R.id.input_layout_phone_number)).getError());
        type(home, R.id.txt_phone_number, "9822012345");
        home.findViewById(R.id.done).performClick();
        assertEquals("Enter a pin code", ((TextInputLayout) home.findViewById(R.id.input_layout_pin_code)).getError());
        type(home, R.id.txt_pin_code, "411002");
        type(home, R.id.txt_address, "Near the station");
        type(home, R.id.txt_clothes, "12");
        home.findViewById(R.id.done).performClick();
        assertEquals("Select city", ShadowToast.getTextOfLatestToast());

        // A city of another state does not count once the state changes.
        states.getOnItemSelectedListener().onItemSelected(states, null, 1, 1);
        Spinner cities = (Spinner) home.findViewById(R.id.spinner_city);
        waitFor(() -> cities.getAdapter() != null && "Bengaluru".equals(cities.getAdapter().getItem(1)));
        cities.getOnItemSelectedListener().onItemSelected(cities, null, 1, 1);
        states.getOnItemSelectedListener().onItemSelected(states, null, 2, 2);
        waitFor(() -> "Pune".equals(cities.getAdapter().getItem(2)));
        // Toasts are cleared, so a repeated "Select city" proves the earlier city pick was dropped
        // when the state changed.
        ShadowToast.reset();
        home.findViewById(R.id.done).performClick();
        assertEquals("Select city", ShadowToast.getTextOfLatestToast());
        cities.getOnItemSelectedListener().onItemSelected(cities, null, 2, 2);
        home.findViewById(R.id.done).performClick();

        shown(home, PinEnterFragment.class);
        // The test waits for both the OTP the backend issued for this phone and the visible entry
        // layout before typing the code.
        waitFor(() -> backend.otpFor("9822012345") != null && home.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        type(home, R.id.otp, backend.otpFor("9822012345"));
        home.findViewById(R.id.next).performClick();
        waitFor(() -> backend.list("clothes_requests").size() == 1);
        Map<String, Object> request = backend.list("clothes_requests").get(0);
        // The request stores the city as the code "2202" rather than the spinner's text, along
        // with the typed pin code and phone.
        assertEquals("2202", request.get("city"));
        assertEquals("411002", request.get("pin_code"));
        assertEquals("9822012345", request.get("phone_number"));

        DialogFragment confirmation = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("clothesConfirmation");
        waitFor(() -> confirmation.getView().findViewById(R.id.linear_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, confirmation.getView().findViewById(R.id.done_button).getVisibility());
        // Done on the confirmation dialog returns to home with an empty back stack and the clothes
        // form gone.
        confirmation.getView().findViewById(R.id.done_button).performClick();
        shown(home, HomeFragment.class);
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(clothes.isRemoving() || clothes.isDetached() || !clothes.isAdded());
    }

    @Test
    public void offlineTheClothesConfirmationShowsItsFailureAndCanBeClosed() {
        HomeActivity_ home = startHome();
        // With no active network, the confirmation dialog is built by hand around an empty form,
        // which skips the OTP steps.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ClothesConfirmationFragment_ confirmation = new ClothesConfirmationFragment_();
        confirmation.setClothesFormDO(new ClothesFormDO());
        confirmation.setOnDialogInteractionListener(home);
        confirmation.show(home.getSupportFragmentManager(), "clothesConfirmation");
        waitFor(() -> confirmation.getView() != null);
        assertTrue(confirmation.isCancelable());
        assertEquals(View.GONE, confirmation.getView().findViewById(R.id.progress_bar_ll).getVisibility());
        assertEquals(View.VISIBLE, confirmation.getView().findViewById(R.id.linear_layout).getVisibility());
    }

    @Test
    public void theHistoryListsTheUsersDonationsNewestFirstAndOpensTheirDetail() {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        menu(home, R.id.nav_history);
        RecyclerView history = list(home, HistoryListFragment.class);
        // The signed-in user's history holds two donations, with the newest first.
        assertEquals(2, history.getAdapter().getItemCount());
        waitFor(() -> history.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Healing Hands", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_ngo_title)).getText());

        clickRow(history, 0, 0);
        shown(home, HistoryDetailFragment.class);
        waitFor(() -> ((TextView) home.findViewById(R.id.txId)).getText().toString().equals("0nf71700000000002"));
        assertEquals("failure", ((TextView) home.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aHistoryDetailThatFailsStopsItsLoader() {
        HomeActivity_ home = startHome();
        signIn(home, "asha@example.org", "asha123");
        menu(home, R.id.nav_history);
        RecyclerView history = list(home, HistoryListFragment.class);
        // Stopping the backend after the list has loaded makes only the detail request fail, and
        // that error must still hide the loader.
        backend.stop();
        clickRow(history, 0, 0);
        shown(home, HistoryDetailFragment.class);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar_ll).getVisibility());
    }

    @Test
    public void anEmptyHistoryPopsBackWithItsToast() {
        HomeActivity_ home = startHome();
        // A user with no donations gets a toast and is sent back to home.
        signIn(home, "vikram@example.org", "vikram1");
        menu(home, R.id.nav_history);
        waitFor(() -> "No donations found".equals(ShadowToast.getTextOfLatestToast()));
        shown(home, HomeFragment.class);
    }
}
