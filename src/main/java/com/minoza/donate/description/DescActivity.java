/*
 * Shows the detail screen for one NGO, fundraiser or disaster, chosen by intent extras that
 * onCreate reads. After the views are bound, onUpdateUI starts one network call. Each call builds
 * a DescriptionLogicImpl and sends a form object holding an id and a post URL. On success it
 * stores the name, short description and location in fields, then fills the views; a later address
 * click reads those fields to open a map dialog. The donate button either starts checkout or
 * stacks phone-number and PIN fragments in the container, and onBackPressed and onDoneClick
 * restore the fab and status bar as that stack empties.
 */
package com.minoza.donate.description;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.CustomAdapter.ScreenSlideAdapter;
import com.minoza.donate.CustomAdapter.ScreenSlideObject;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.PhoneNumber.PhoneNumberFragment;
import com.minoza.donate.PhoneNumber.PhoneNumberFragment_;
import com.minoza.donate.checkout.PaymentActivity_;
import com.minoza.donate.description.locationFragment.MyMapFragment_;
import com.minoza.donate.description.model.LocationObject;
import com.minoza.donate.description.model.disasterDetail.DisasterDescriptionDO;
import com.minoza.donate.description.model.disasterDetail.DisasterDescriptionFormDO;
import com.minoza.donate.description.model.eventDetail.EventDescriptionDO;
import com.minoza.donate.description.model.eventDetail.EventDescriptionFormDO;
import com.minoza.donate.description.model.ngoDetail.NGODescriptionDO;
import com.minoza.donate.description.model.ngoDetail.NGODescriptionFormDO;
import com.minoza.donate.login.LoginActivity_;
import com.minoza.donate.login.pinVerification.PinEnterFragment;
import com.minoza.donate.login.pinVerification.PinEnterFragment_;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import io.smooch.ui.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_desc)
public class DescActivity extends CoreActivity implements PhoneNumberFragment.OnFragmentInteractionListener,
        PinEnterFragment.OnFragmentInteractionListener {

    /**
     * Shared-element transition name: navigate gives it to the source view and onUpdateUI gives it
     * to the app bar, so the animation matches the two views.
     */
    private static final String EXTRA_IMAGE = "com.example.materializeyourapp.extraImage";
    /**
     * id is the key for the NGO lookup and for checkout; typeId is the key for the fundraiser and
     * disaster lookups and is also forwarded to payment; DTAG is forwarded to payment under "TAG".
     */
    private String id, type, typeId,DTAG;
    /**
     * Together with isDisaster this picks the request: isDisaster is checked first, then isEvent,
     * and with neither set the NGO request runs.
     */
    private boolean isEvent;
    private boolean isDisaster = false;

    /**
     * Filled in a success callback and read by onAddressClick for the map dialog's title and text.
     */
    private String name, mapDesc;

    private String contactNumber, websiteName;
    /**
     * Stays null until an NGO or fundraiser response arrives, and always for disasters, so
     * onAddressClick does nothing in those cases.
     */
    private LocationObject locationObject;
    /**
     * Built once by setSlideImages and reused on later calls; cleared in onDestroy.
     */
    private ScreenSlideAdapter screenSlideAdapter;
    /**
     * Assigned just before each request and nulled in onDestroy; every callback checks it first,
     * so a response that arrives after destroy leaves the views alone.
     */
    private DescriptionLogicImpl descriptionLogic;
    /**
     * When true, onUpdateUI hides the donate button and moves the fab to the corner.
     */
    private boolean isOnlyDescription = false;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.view_pager)
    ViewPager viewPager;
    @ViewById(R.id.chat_now)
    FloatingActionButton fab;
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.description)
    TextView description;
    @ViewById(R.id.address)
    TextView address;
    @ViewById(R.id.email)
    TextView email;
    @ViewById(R.id.progress_bar_ll)
    LinearLayout progressBarLL;
    @ViewById(R.id.linear_layout)
    LinearLayout linearLayout;
    @ViewById(R.id.donate)
    LinearLayout donateBtn;
    @ViewById(R.id.indicator)
    CircleIndicator circleIndicator;
    @ViewById(R.id.container)
    FrameLayout container;
    @ViewById(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Starts this screen with a shared-element animation from transitionImage. The intent carries
     * no extras, so onCreate reads null ids and false flags, and onUpdateUI then takes the NGO
     * request path.
     */
    public static void navigate(AppCompatActivity activity, View transitionImage) {
        Intent intent = new Intent(activity, DescActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                transitionImage,
                EXTRA_IMAGE
        );
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * ON CREATE OF ACTIVITY
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only reads extras here, because the annotated views are bound later; all UI work waits
        // for onUpdateUI. A missing boolean extra reads as false.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("descriptionID");
        type = intent.getStringExtra("type");
        typeId = intent.getStringExtra("typeId");
        isEvent = intent.getBooleanExtra("isEvent", false);
        isDisaster = intent.getBooleanExtra("isDisaster", false);
        isOnlyDescription = intent.getBooleanExtra("isOnlyDescription", false);
        DTAG = intent.getStringExtra("TAG");

    }

    /**
     * UPDATE UI AFTER VIEWS INITIALISATION
     */
    @AfterViews
    void onUpdateUI() {
        hideKeyboardIfVisible();
        // With donate hidden, the fab gets 16dp right and bottom margins, converted to pixels by
        // dpToPx.
        if (isOnlyDescription) {
            donateBtn.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            p.setMargins(0, 0, dpToPx(getApplicationContext(), 16), dpToPx(getApplicationContext(), 16));
            fab.setLayoutParams(p);
        } else {
            donateBtn.setVisibility(View.VISIBLE);


        }
        // Analytics event that pairs with the DESTROYED event sent in onDestroy.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("ACTIVITY").setAction("OPENED").setLabel("DESCRIPTION ACTIVITY").build());
        // Gives the app bar the same transition name that navigate uses, so the shared-element
        // animation ends on it.
        ViewCompat.setTransitionName(findViewById(R.id.app_bar_layout), EXTRA_IMAGE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow acts like the back key, so the fragment-stack handling in onBackPressed
        // also applies to it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A transparent expanded title means the name only shows once the toolbar collapses over
        // the images.
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        // Exactly one request is started per view binding, chosen by the flags read in onCreate.
        if (isDisaster) {
            doDisasterNetworkCall();
        } else {
            if (isEvent) {
                doFundraiserDescriptionNetworkCall();
            } else {
                doNGODescriptionNetworkCall();
            }
        }

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 16dp at density 2.75 gives 16 × 2.75 +
     * 0.5 = 44.5, which the int cast truncates to 44.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        int p = (int) (dp * scale + 0.5f);
        return p;
    }

    @Click(R.id.chat_now)
    void onChatnowClick() {
        // Opens the chat library's conversation screen over this activity.
        ConversationActivity.show(this);
    }

    /**
     * Opens the map of the NGO or fundraiser; a disaster has no location.
     */
    @Click(R.id.address)
    void onAddressClick() {
        // name and mapDesc are set in the same success callback as locationObject, so they are
        // filled whenever this branch runs.
        if (locationObject != null) {
            MyMapFragment_ myMapFragment = new MyMapFragment_();
            myMapFragment.setTitle(name);
            myMapFragment.setDescription(mapDesc);
            myMapFragment.setLocations(locationObject);
            myMapFragment.show(getSupportFragmentManager(), "map");
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A NullPointerException raised while dispatching the touch is caught and the touch is
        // reported as not consumed (false); other exceptions still propagate.
        boolean b = false;
        try {
            b = super.dispatchTouchEvent(motionEvent);
        } catch (NullPointerException npe) {

        }
        return b;
    }

    /**
     * SETUP NGO DESCRIPTION DETAILS AFTER NETWORK CALL.
     *
     * @param response
     */
    private void setupNGODescriptionDetails(NGODescriptionDO response) {

        // A non-empty photo list goes to the pager. A null or empty list hides the pager and shows
        // the name as the action bar title instead.
        if (response.getResponse().getNgo().getPhotos() != null) {
            if (response.getResponse().getNgo().getPhotos().size() > 0) {
                setSlideImages(response.getResponse().getNgo().getPhotos());
            } else {
                viewPager.setVisibility(View.GONE);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(response.getResponse().getNgo().getName());
                toolbar.setTitle(response.getResponse().getNgo().getName());
            }
        } else {
            viewPager.setVisibility(View.GONE);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(response.getResponse().getNgo().getName());
            toolbar.setTitle(response.getResponse().getNgo().getName());
        }
        // A null anywhere in the description, name or address chain stops filling at that view,
        // leaves later views unset and reports a server error. Address format: city + ", " + state
        // + "- " + country + ", " + pin, e.g. "CityA, StateB- CountryC, 12345".
        try {
            description.setText(response.getResponse().getNgo().getDescription().trim());
            title.setText(response.getResponse().getNgo().getName().trim());
            collapsingToolbarLayout.setTitle(response.getResponse().getNgo().getName().trim());
            toolbar.setTitle(response.getResponse().getNgo().getName().trim());
            address.setText(response.getResponse().getNgo().getAddress().getCity() + ", "
                    + response.getResponse().getNgo().getAddress().getState() + "- "
                    + response.getResponse().getNgo().getAddress().getCountry() + ", "
                    + String.valueOf(response.getResponse().getNgo().getAddress().getPin_code()));
        }catch (NullPointerException npe){
            FirebaseCrash.report(new NullPointerException("description activity server error"));
        }

    }

    /**
     * SETUP FUNDRAISER DESCRIPTION DETAILS AFTER NETWORK CALL.
     *
     * @param response
     */
    private void setupFundraiserDescriptionDetails(EventDescriptionDO response) {
        // Unlike the NGO version, the photo checks are inside the try, so a null there is also
        // reported instead of thrown. The address format is the same as for NGOs.
        try {
            if (response.getResponse().getFundraiser().getPhotos() != null) {
                if (response.getResponse().getFundraiser().getPhotos().size() > 0) {
                    setSlideImages(response.getResponse().getFundraiser().getPhotos());
                } else {
                    viewPager.setVisibility(View.GONE);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(response.getResponse().getFundraiser().getName());
                    toolbar.setTitle(response.getResponse().getFundraiser().getName());
                }
            } else {
                viewPager.setVisibility(View.GONE);
                getSupportActionBar().setDisplayShowTitleEnabled(true);
                getSupportActionBar().setTitle(response.getResponse().getFundraiser().getName());
                toolbar.setTitle(response.getResponse().getFundraiser().getName());
            }
            description.setText(response.getResponse().getFundraiser().getDescription().trim());
            title.setText(response.getResponse().getFundraiser().getName().trim());
            collapsingToolbarLayout.setTitle(response.getResponse().getFundraiser().getName().trim());
            toolbar.setTitle(response.getResponse().getFundraiser().getName().trim());
            address.setText(response.getResponse().getFundraiser().getAddress().getCity() + ", "
                    + response.getResponse().getFundraiser().getAddress().getState() + "- "
                    + response.getResponse().getFundraiser().getAddress().getCountry() + ", "
                    + String.valueOf(response.getResponse().getFundraiser().getAddress().getPin_code()));
        }catch (NullPointerException npe){
            FirebaseCrash.report(new NullPointerException("description activity server error"));
        }

    }

    /**
     * SETUP DISASTER DESCRIPTION DETAILS AFTER NETWORK CALL.
     *
     * @param response
     */
    private void setupDisasterDetails(DisasterDescriptionDO response) {
        // Photos are passed without a null or size check; setSlideImages handles null and empty
        // lists by building an adapter without images. No address is set here, and the email view
        // gets the literal text "email".
        setSlideImages(response.getResponse().getDisaster().getPhotos());
        try {
            description.setText(response.getResponse().getDisaster().getDescription().trim());
            title.setText(response.getResponse().getDisaster().getName().trim());
            collapsingToolbarLayout.setTitle(response.getResponse().getDisaster().getName().trim());
            toolbar.setTitle(response.getResponse().getDisaster().getName().trim());
            email.setText("email");
        }catch (NullPointerException npe){
            FirebaseCrash.report(new NullPointerException("description activity server error"));
        }
    }

    /**
     * SETTING UP SLIDE IMAGES
     *
     * @param images
     */
    private void setSlideImages(List<String> images) {
        // The adapter is built only on the first call; later calls reuse it and ignore the new
        // list. Each image gets a one-space description. A null or empty list uses the constructor
        // without a list. Every click listener here does nothing.
        if (screenSlideAdapter == null) {
            List<ScreenSlideObject> screenSlideObjectList = new ArrayList<ScreenSlideObject>();
            if (images != null) {
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        ScreenSlideObject screenSlideObject = new ScreenSlideObject();
                        screenSlideObject.setImage(images.get(i));
                        screenSlideObject.setDesc(" ");
                        screenSlideObjectList.add(screenSlideObject);
                    }
                    screenSlideAdapter = new ScreenSlideAdapter(getApplicationContext(), screenSlideObjectList, new ScreenSlideAdapter.OnAdapterInteractionListener() {


                        @Override
                        public void onItemClick(int id) {

                        }
                    });
                } else {
                    screenSlideAdapter = new ScreenSlideAdapter(getApplicationContext(), new ScreenSlideAdapter.OnAdapterInteractionListener() {


                        @Override
                        public void onItemClick(int id) {

                        }
                    });
                }
            } else {
                screenSlideAdapter = new ScreenSlideAdapter(getApplicationContext(), new ScreenSlideAdapter.OnAdapterInteractionListener() {


                    @Override
                    public void onItemClick(int id) {

                    }
                });
            }
        }

        // The indicator is attached after the adapter is set, so it reads the pager's current
        // adapter.
        viewPager.setAdapter(screenSlideAdapter);
        viewPager.setClipToPadding(true);


        circleIndicator.setViewPager(viewPager);

    }

    /**
     * NGO DESCRIPTION API CALL.
     */
    private void doNGODescriptionNetworkCall() {
        // With no network only a toast is shown: no loader appears, no request is made, this code
        // never makes the content layout visible, and the screen stays open.
        if (CommonMethodSUtil.isNetworkAvailable(getApplicationContext())) {
            showLoader(progressBarLL);
            NGODescriptionFormDO ngoDescriptionFormDO = new NGODescriptionFormDO();
            ngoDescriptionFormDO.setNgo_id(id);
            ngoDescriptionFormDO.setPostURL(UrlConstants.TESTINGNGODETAILS);
            // A new logic object is made for each request; the callbacks test this field.
            descriptionLogic = new DescriptionLogicImpl(getApplicationContext());
            descriptionLogic.getNGODescription(ngoDescriptionFormDO, new ViewListener<NGODescriptionDO>() {
                @Override
                public void onSuccess(NGODescriptionDO response) {
                    // Does nothing after onDestroy. When getNgo() is null nothing happens either,
                    // so the loader stays up.
                    if (descriptionLogic != null) {
                        if (response.getResponse().getNgo() != null) {
                            name = response.getResponse().getNgo().getName();
                            mapDesc = response.getResponse().getNgo().getShort_description();
                            // Stored before setup so onAddressClick can use them once the content
                            // is visible.
                            locationObject = response.getResponse().getNgo().getLocation();

                            setupNGODescriptionDetails(response);
                            hideLoader(progressBarLL);
                            linearLayout.setVisibility(View.VISIBLE);

                        }
                    }
                }

                @Override
                public void onError(Exception error) {
                    // On failure: toast, crash report, hide the loader and close this screen.
                    if (descriptionLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("ngo description network api failure"));
                        hideLoader(progressBarLL);
                        finish();
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * FUNDRAISERS DESCRIPTION API CALL.
     */
    private void doFundraiserDescriptionNetworkCall() {
        // Same flow as the NGO request, but keyed by typeId instead of id and posted to the
        // fundraiser URL.
        if (CommonMethodSUtil.isNetworkAvailable(getApplicationContext())) {
            showLoader(progressBarLL);
            EventDescriptionFormDO eventDescriptionFormDO = new EventDescriptionFormDO();
            eventDescriptionFormDO.setFundraiser_id(typeId);
            eventDescriptionFormDO.setPostURL(UrlConstants.TESTINGFUNDRAISERDETAIL);
            descriptionLogic = new DescriptionLogicImpl(getApplicationContext());
            descriptionLogic.getEventDescription(eventDescriptionFormDO, new ViewListener<EventDescriptionDO>() {
                @Override
                public void onSuccess(EventDescriptionDO response) {
                    if (descriptionLogic != null) {
                        if (response.getResponse().getFundraiser() != null) {
                            name = response.getResponse().getFundraiser().getName();
                            mapDesc = response.getResponse().getFundraiser().getShort_description();
                            locationObject = response.getResponse().getFundraiser().getLocation();

                            setupFundraiserDescriptionDetails(response);
                            hideLoader(progressBarLL);
                            linearLayout.setVisibility(View.VISIBLE);

                        }
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (descriptionLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("fundraisers description network api failure"));
                        hideLoader(progressBarLL);
                        finish();
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }


    /**
     * DISASTER DESCRIPTION API CALL.
     */
    private void doDisasterNetworkCall() {
        // Same flow, keyed by typeId. No location is stored, so address clicks stay inert for
        // disasters.
        if (CommonMethodSUtil.isNetworkAvailable(getApplicationContext())) {
            showLoader(progressBarLL);
            DisasterDescriptionFormDO disasterDescriptionFormDO = new DisasterDescriptionFormDO();
            disasterDescriptionFormDO.setDisaster_id(typeId);
            disasterDescriptionFormDO.setPostURL(UrlConstants.TESTINGDISASTERDETAIL);
            descriptionLogic = new DescriptionLogicImpl(getApplicationContext());
            descriptionLogic.getDisasterDescription(disasterDescriptionFormDO, new ViewListener<DisasterDescriptionDO>() {
                @Override
                public void onSuccess(DisasterDescriptionDO response) {
                    if (descriptionLogic != null) {
                        if (response.getResponse().getDisaster() != null) {
                            name = response.getResponse().getDisaster().getName();
                            mapDesc = response.getResponse().getDisaster().getShort_description();

                            setupDisasterDetails(response);
                            hideLoader(progressBarLL);
                            linearLayout.setVisibility(View.VISIBLE);

                        }
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (descriptionLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("fundraisers description network api failure"));
                        hideLoader(progressBarLL);
                        finish();
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }

    }


    /**
     * Transition to phone number fragment
     */
    private void phoneNumberFragment() {
        // Puts phone-number entry in the overlay container with a back-stack entry, so back
        // removes it; the fab is hidden until onBackPressed or onDoneClick shows it again.
        PhoneNumberFragment_ phoneNumberFragment = new PhoneNumberFragment_();
        phoneNumberFragment.setOnFragmentInteractionListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, phoneNumberFragment,
                "phoneNumberFragment").addToBackStack("phoneNumberFragment").commit();
        container.setVisibility(View.VISIBLE);
        fab.setVisibility(View.GONE);
    }

    /**
     * CHECKOUT STEP OF DONATION.
     *
     * @param ngoid
     * @param tag
     */
    private void checkout(String ngoid, String tag) {
        // Forwards id as "ngoid", plus DTAG, typeId and type, to the payment screen.
        Intent intent = new Intent(getApplicationContext(), PaymentActivity_.class);
        intent.putExtra("ngoid", ngoid);
        intent.putExtra("TAG", tag);
        intent.putExtra("typeId", typeId);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * DIRECT TO PIN ENTER FRAGMENT.
     *
     * @param code
     * @param phoneNumber
     * @param flag
     */
    public void pinEnterFragment(String code, String phoneNumber, boolean flag) {
        // Replaces the phone fragment in the container and adds a second back-stack entry; this
        // activity receives the PIN screen's onDoneClick and onNextClick.
        PinEnterFragment_ pinEnterFragment = new PinEnterFragment_();
        pinEnterFragment.setOnFragmentInteractionListener(this);
        pinEnterFragment.setPhoneNumber(phoneNumber);
        pinEnterFragment.setPhoneNumberVerificationClothes(flag);
        pinEnterFragment.setPhoneCode(code);
        pinEnterFragment.setClothes(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, pinEnterFragment,
                "pinEnterFragment").addToBackStack("pinEnterFragment").commit();


    }

    @Click(R.id.donate)
    void onDonateClick() {
        // Checkout runs only when isFirstTime returns true and the stored profile's phone number
        // is non-null and non-blank. A null or blank number opens phone entry, and isFirstTime
        // returning false opens login.
        if (SharedPreferenceInfoUtil.isFirstTime(getApplicationContext())) {
            if (SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getPhoneNumber() != null) {
                if (!SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getPhoneNumber().trim().isEmpty()) {
                    checkout(id, DTAG);
                } else {
                    phoneNumberFragment();
                }
            } else {
                phoneNumberFragment();
            }

        } else {
            // start login activity
            Intent intent = new Intent(this, LoginActivity_.class);
            startActivity(intent);
        }
    }


    /**
     * ON DESTROY SETTING ALL OTHER NULL.
     */
    @Override
    protected void onDestroy() {
        // Nulling descriptionLogic before super makes any pending callback's null check skip all
        // UI work.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("ACTIVITY").setAction("DESTROYED").setLabel("DESCRIPTION ACTIVITY").build());


        descriptionLogic = null;
        screenSlideAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onPhoneNumberDoneClick(String phoneNumber) {
        // Passes a fixed phone code string and false as the verification flag to the PIN screen.
        pinEnterFragment("91", phoneNumber, false);
    }

    /**
     * Required by the listener; no action.
     */
    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackPressed() {
        // popBackStack is asynchronous, so the count read just after is still the count before the
        // pop. A count of 1 means the last fragment is leaving, so the fab and status bar are
        // restored while the container stays visible.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                fab.setVisibility(View.VISIBLE);
                setStatusBarTransperent();
            }

        } else {
            // Reached with an empty stack and a visible container: hides the container, restores
            // the fab and status bar, and then still runs the default back handling.
            if (container.getVisibility() == View.VISIBLE) {
                container.setVisibility(View.GONE);
                fab.setVisibility(View.VISIBLE);
                setStatusBarTransperent();
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }

        }
    }

    /**
     * Only on Lollipop and later: lets the window draw the status bar background and sets it to
     * the transperent color resource. Earlier versions are left unchanged.
     */
    private void setStatusBarTransperent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.transperent));
        }
    }

    @Override
    public void onDoneClick() {
        // popBackStack is asynchronous, so the count does not drop inside the loop; one pop is
        // queued for each entry present at the start. With phone and PIN entries that is 2 pops,
        // which empties the stack.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
        setStatusBarTransperent();
        // Hidden here directly because these pops do not go through onBackPressed, which would
        // otherwise restore the container and fab.
        container.setVisibility(View.GONE);
        fab.setVisibility(View.VISIBLE);
    }
}
