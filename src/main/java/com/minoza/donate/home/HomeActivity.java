/*
 * Runs the browsing screens inside a navigation drawer: it swaps each screen into one container
 * and is the listener that every hosted fragment calls back into. Sign-in state is read from
 * SharedPreferenceInfoUtil.isFirstTime each time it is needed. History, profile and checkout send
 * a signed-out user to LoginActivity instead. The clothes donation runs in a fixed order: clothes
 * form, then phone verification, then a confirmation dialog, with the form and the number held in
 * fields between the steps. Logout posts a request and clears the stored profile only when it
 * succeeds.
 */
package com.minoza.donate.home;

import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.List.ListFragment;
import com.minoza.donate.List.ListFragment_;
import com.minoza.donate.category.CategoryFragment;
import com.minoza.donate.category.CategoryFragment_;
import com.minoza.donate.category.categoryClothes.CategoryClothesFragment;
import com.minoza.donate.category.categoryClothes.CategoryClothesFragment_;
import com.minoza.donate.checkout.PaymentActivity_;
import com.minoza.donate.confirmation.clothesConfirmation.ClothesConfirmationFragment;
import com.minoza.donate.confirmation.clothesConfirmation.ClothesConfirmationFragment_;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesFormDO;
import com.minoza.donate.description.DescActivity_;
import com.minoza.donate.history.HistoryListFragment;
import com.minoza.donate.history.HistoryListFragment_;
import com.minoza.donate.history.detail.HistoryDetailFragment_;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.minoza.donate.login.LoginActivity_;
import com.minoza.donate.login.LoginLogicImpl;
import com.minoza.donate.login.logoutModel.LogoutDO;
import com.minoza.donate.login.logoutModel.LogoutFormDO;
import com.minoza.donate.login.pinVerification.PinEnterFragment;
import com.minoza.donate.login.pinVerification.PinEnterFragment_;
import com.minoza.donate.userDetails.UserDetailsFragment;
import com.minoza.donate.userDetails.UserDetailsFragment_;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Host of the browsing screens. HomeFragment is the root; every other screen is put over it in the
 * container with a back stack entry, from the drawer or from the screens' own callbacks.
 */
@EActivity(R.layout.activity_home)
public class HomeActivity extends CoreActivity implements NavigationView.OnNavigationItemSelectedListener,
        HomeFragment.OnFragmentInteractionListener, CategoryFragment.OnFragmentInteractionListener,
        ListFragment.OnFragmentInteractionListener, HistoryListFragment.OnFragmentInteractionListener,
        UserDetailsFragment.OnFragmentInteractionListener, CategoryClothesFragment.OnDialogInteractionListener,
        PinEnterFragment.OnFragmentInteractionListener, ClothesConfirmationFragment.OnDialogInteractionListener {

    /**
     * Handed to the home fragment, and closed on every drawer selection and on back.
     * AndroidAnnotations injects it before updateUI runs.
     */
    @ViewById(R.id.drawer_layout)
    DrawerLayout drawer;

    @ViewById(R.id.nav_view)
    NavigationView navigationView;

    /**
     * The clothes form and its phone number, kept while the number is verified.
     */
    private ClothesFormDO clothesFormDO;
    private String clothesPhoneNumber;

    @AfterViews
    void updateUI() {
        navigationView.setNavigationItemSelectedListener(this);
        // After a recreation the fragment manager restores the container's fragment itself. A
        // fresh home is therefore built only on first creation, and a restored screen is not
        // thrown away.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            HomeFragment_ homeFragment = new HomeFragment_();
            // Before the fragment's views exist, so its toolbar gets the drawer toggle.
            homeFragment.setDrawer(drawer);
            // Committed without addToBackStack, so home is the bottom of the stack. Back from it
            // leaves the activity, and popping every entry always lands here.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment, "home").commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sign in happens in LoginActivity, so the menu is brought up to date on every return.
        updateMenu();
    }

    private void updateMenu() {
        // A true isFirstTime means signed in: LoginActivity sets it true on sign in, and logout
        // sets it false. Sign in and log out are therefore never shown together.
        boolean signedIn = SharedPreferenceInfoUtil.isFirstTime(getApplicationContext());
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.nav_sign_in).setVisible(!signedIn);
        menu.findItem(R.id.nav_log_out).setVisible(signedIn);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Closed first for every item, including the ones that leave for LoginActivity.
        drawer.closeDrawer(GravityCompat.START);
        boolean signedIn = SharedPreferenceInfoUtil.isFirstTime(getApplicationContext());
        switch (item.getItemId()) {
            case R.id.nav_home:
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Only the home
                // fragment is left, since it never had an entry of its own.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.nav_categories:
                showFragment(new CategoryFragment_(), "category");
                break;
            case R.id.nav_fundraisers:
                showList(false);
                break;
            case R.id.nav_disasters:
                showList(true);
                break;
            case R.id.nav_history:
                // A signed-out user is sent to LoginActivity. On return only the menu is
                // refreshed; the history screen is not opened by itself.
                if (signedIn) {
                    HistoryListFragment_ historyListFragment = new HistoryListFragment_();
                    historyListFragment.setOnFragmentInteractionListener(this);
                    showFragment(historyListFragment, "history");
                } else startLoginActivity();
                break;
            case R.id.nav_profile:
                if (signedIn) {
                    UserDetailsFragment_ userDetailsFragment = new UserDetailsFragment_();
                    userDetailsFragment.setListener(this);
                    showFragment(userDetailsFragment, "userDetails");
                } else startLoginActivity();
                break;
            case R.id.nav_sign_in:
                startLoginActivity();
                break;
            case R.id.nav_log_out:
                doLogoutNetworkCall();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so back never pops a screen hidden behind it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each call pushes one entry named by the tag, so back returns to the screen below. commit()
     * throws IllegalStateException if the activity has already saved its state.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, tag)
                .addToBackStack(tag).commit();
    }

    /**
     * Fundraisers, or disasters: ListFragment loads disasters only with both flags set.
     */
    private void showList(boolean disasters) {
        ListFragment_ listFragment = new ListFragment_();
        // Both lists set the event flag, and only the disaster flag differs. nav_disasters gives
        // true, true with tag disasters; nav_fundraisers gives true, false with tag fundraisers.
        listFragment.setEvent(true);
        listFragment.setDisaster(disasters);
        showFragment(listFragment, disasters ? "disasters" : "fundraisers");
    }

    private void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity_.class));
    }

    /**
     * The clothes category has its own form; every other category lists its NGOs.
     */
    private void openCategory(String id, String catName) {
        // The match ignores case, so CLOTHES opens the form too. A null name fails
        // equalsIgnoreCase and falls through to the NGO list.
        if ("Clothes".equalsIgnoreCase(catName)) {
            CategoryClothesFragment clothesFragment = CategoryClothesFragment_.builder().build();
            // The fragment gets this activity both as its context and as the listener that
            // receives onCategoryClothesNextClick.
            clothesFragment.setContext(this);
            clothesFragment.setOnDialogInteractionListener(this);
            showFragment(clothesFragment, "clothes");
        } else {
            ListFragment_ listFragment = new ListFragment_();
            // Only the category id is set here. Unlike showList, the event and disaster flags are
            // not touched.
            listFragment.setCatID(id);
            showFragment(listFragment, "ngoList");
        }
    }

    @Override
    public void onCategoryItemClick(String id, String catName) {
        // The category grid and the NGO list both land in openCategory, so a category named
        // Clothes opens the form from either one.
        openCategory(id, catName);
    }

    @Override
    public void onListItemClick(String id, String catName) {
        openCategory(id, catName);
    }

    /**
     * A fundraiser card of the home screen: donating to that fundraiser.
     */
    @Override
    public void startCheckoutActivity(String fundraiserID, String NGOID, String fundraiserName, String type) {
        // The fundraiser name travels as the tag. The arguments are reordered: checkout takes type
        // before the name.
        checkout(fundraiserID, NGOID, type, fundraiserName);
    }

    @Override
    public void donateClick(String id, String ngoId, String type) {
        // The type doubles as the tag. donateClick("7", "3", "disaster") reaches checkout with
        // type and tag both set to disaster.
        checkout(id, ngoId, type, type);
    }

    /**
     * PaymentActivity reads the stored e-mail and phone, so it is opened only for a signed-in user
     * with a phone number; without one, the detail screen's donate button asks for it.
     */
    private void checkout(String typeId, String ngoId, String type, String tag) {
        AutoFillDO profile = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext());
        // No sign-in, no stored profile or no e-mail: any one of these sends the user to sign in.
        // Because of the short-circuit order, getEmail() is reached only when the profile is
        // non-null.
        if (!SharedPreferenceInfoUtil.isFirstTime(getApplicationContext()) || profile == null || profile.getEmail() == null) {
            startLoginActivity();
        } else if (profile.getPhoneNumber() == null || profile.getPhoneNumber().trim().isEmpty()) {
            // The flags come from the type: fundraiser sets isEvent and disaster sets isDisaster.
            // Any other value, null included, sets neither.
            displayDescription(typeId, ngoId, "fundraiser".equals(type), "disaster".equals(type), tag, type);
        } else {
            Intent intent = new Intent(this, PaymentActivity_.class);
            // These extra names are the only link to PaymentActivity_, so they must stay in step
            // with the keys it reads.
            intent.putExtra("ngoid", ngoId);
            intent.putExtra("TAG", tag);
            intent.putExtra("typeId", typeId);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /**
     * DescActivity loads an NGO by descriptionID and a fundraiser or disaster by typeId; it donates
     * to the NGO of descriptionID.
     */
    @Override
    public void displayDescription(String id, String ngoId, boolean isEvent, boolean isDisaster, String desc, String type) {
        Intent intent = new Intent(this, DescActivity_.class);
        // The NGO id goes under descriptionID and the fundraiser or disaster id under typeId. A
        // fundraiser card with fundraiserID 12 and NGOID 4 opens the description of NGO 4 with
        // typeId 12.
        intent.putExtra("descriptionID", ngoId);
        intent.putExtra("typeId", id);
        intent.putExtra("type", type);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isDisaster", isDisaster);
        intent.putExtra("TAG", desc);
        startActivity(intent);
    }

    @Override
    public void onHistoryListItemClick(String id) {
        HistoryDetailFragment_ historyDetailFragment = new HistoryDetailFragment_();
        historyDetailFragment.setTransactionID(id);
        showFragment(historyDetailFragment, "historyDetail");
    }

    /**
     * A changed phone number of the profile is verified before it is stored and sent.
     */
    @Override
    public void onUpdateClick(String phoneNumber) {
        // The phone code passed here is always 91, while the clothes flow passes the code its form
        // chose. false marks this as the profile case.
        showPinEnterFragment("91", phoneNumber, false);
    }

    @Override
    public void onCategoryClothesNextClick(String code, String phoneNumber, ClothesFormDO clothesFormDO) {
        // Kept until onNextClick, which reads both after verification. onNextClick depends on this
        // call having run first; otherwise clothesFormDO is null.
        this.clothesFormDO = clothesFormDO;
        this.clothesPhoneNumber = phoneNumber;
        showPinEnterFragment(code, phoneNumber, true);
    }

    private void showPinEnterFragment(String code, String phoneNumber, boolean clothes) {
        PinEnterFragment_ pinEnterFragment = new PinEnterFragment_();
        pinEnterFragment.setOnFragmentInteractionListener(this);
        pinEnterFragment.setPhoneCode(code);
        pinEnterFragment.setPhoneNumber(phoneNumber);
        pinEnterFragment.setPhoneNumberVerificationClothes(clothes);
        showFragment(pinEnterFragment, "pinEnter");
    }

    /**
     * The clothes donor's number is verified: the request is sent with it.
     */
    @Override
    public void onNextClick() {
        // The URL and the verified number are set only now, so the number sent is the one just
        // checked and not an earlier form value.
        clothesFormDO.setPostURL(UrlConstants.CLOTHESDONATION);
        clothesFormDO.setPhone_number(clothesPhoneNumber);
        ClothesConfirmationFragment_ clothesConfirmationFragment = new ClothesConfirmationFragment_();
        clothesConfirmationFragment.setClothesFormDO(clothesFormDO);
        clothesConfirmationFragment.setOnDialogInteractionListener(this);
        // Shown with show() over the pin screen rather than through showFragment. Its end arrives
        // in onDismiss.
        clothesConfirmationFragment.show(getSupportFragmentManager(), "clothesConfirmation");
    }

    /**
     * The profile's new number is stored: back to the profile.
     */
    @Override
    public void onDoneClick() {
        // Pops only the top entry, the pin screen that onUpdateClick pushed, which uncovers the
        // profile screen under it.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The clothes request is done: back home.
     */
    @Override
    public void onDismiss() {
        // Pops every entry, the clothes form and pin screen included, so home shows again.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void doLogoutNetworkCall() {
        // Shown before the request, and each callback hides it.
        showLoaderDialog("logout");
        LogoutFormDO logoutFormDO = new LogoutFormDO();
        logoutFormDO.setPostURL(UrlConstants.LOGOUT);
        AutoFillDO profile = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext());
        // Without a stored profile the user id stays unset, and the request is still sent.
        if (profile != null) logoutFormDO.setUser_id(profile.getUser_id());
        // The same device id that LoginActivity sends at sign in.
        logoutFormDO.setUser_deviceid(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        new LoginLogicImpl(getApplicationContext()).logout(logoutFormDO, new ViewListener<LogoutDO>() {
            @Override
            public void onSuccess(LogoutDO response) {
                hideLoaderDialog();
                // Clearing the profile and setting the flag false is what every check in this
                // class reads as signed out. updateMenu then swaps log out for sign in.
                SharedPreferenceInfoUtil.storeUserProfileData(getApplicationContext(), null);
                SharedPreferenceInfoUtil.addFirstTimeUser(getApplicationContext(), false);
                showToast("Logged out");
                updateMenu();
            }

            @Override
            public void onError(Exception error) {
                hideLoaderDialog();
                // On failure nothing stored changes, so the user stays signed in.
                showToast(getString(R.string.server_error));
            }
        });
    }
}
