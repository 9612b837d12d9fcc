package com.minoza.donate.home;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.CustomAdapter.ScreenSlideCardAdapter;
import com.minoza.donate.CustomAdapter.ScreenSlideObject;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.List.eventList.model.EventObject;
import com.minoza.donate.category.CategoryLogicImpl;
import com.minoza.donate.category.adapter.CategoryRecyclerAdapter;
import com.minoza.donate.category.model.CategoryObject;
import com.minoza.donate.home.adapter.FundraiserPagerAdapter;
import com.minoza.donate.home.model.HomeDO;
import com.minoza.donate.home.model.HomeFormDO;
import com.minoza.donate.home.model.HomePayload;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import io.smooch.ui.ConversationActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * {@link HomeFragment}
 * fragment with list of categories.
 */
@EFragment(R.layout.home_fragment)
public class HomeFragment extends CoreFragment implements ScreenSlideCardAdapter.OnAdapterInteractionListener,CategoryRecyclerAdapter.OnAdapterClickListener {

    // Toolbar for this fragment
    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    // viewpager to maintain swipable view
    @ViewById(R.id.view_pager)
    ViewPager viewPager;

    // circle indicator for viewpager
    @ViewById(R.id.indicator)
    CircleIndicator circleIndicator;

    // Recycler view to show caterogy in cards
    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    // viewpager adapter for homescreen swipeable view
    private ScreenSlideCardAdapter screenSlideAdapter;

    // viewpager adapter for fundraiser view pager
    private FundraiserPagerAdapter fundraiserPagerAdapter;

    // logic for categories in the fragment
    private CategoryLogicImpl categoryLogic;

    // callback to communicate with activity
    private OnFragmentInteractionListener onFragmentInteractionListener;

    // recycler adapter for recycler view in homescreen
    private CategoryRecyclerAdapter recyclerAdapter;

    // drawer layout for home
    private DrawerLayout drawer;

    /**
     * Must be set before the views are created. setToolbar only builds the drawer toggle when
     * drawer is non-null, so a later call does not add the toggle.
     */
    public void setDrawer(final DrawerLayout drawer) {
        this.drawer = drawer;
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    /**
     * Replaced in onCreate by the stored home data, before updateUI reads it.
     */
    private HomeDO homeDO = new HomeDO();

    /**
     * return the callback to the activity
     *
     * @return callback to the activity
     */
    public OnFragmentInteractionListener getOnFragmentInteractionListener() {
        return onFragmentInteractionListener;
    }

    /**
     * set the callback implementation to be used by the fragment
     *
     * @param onFragmentInteractionListener
     */
    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        // Overwritten in onAttach by the attaching context, which must implement the interface.
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    /**
     * create fragment, loading the stored home data
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation. updateUI calls homeDO.getResponse() without a null check, so the
        // stored data must contain a response.
        homeDO = SharedPreferenceInfoUtil.getHomeData(getContext());

    }

    /**
     * updateUI()
     * used to display the view
     */
    @AfterViews
    void updateUI() {
        // Tracking this fragment for analytics purpose
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("HOME FRAGMENT")
                .build());
        // Hide keyboard if it is visible
        hideKeyboardIfVisible();
        // Method to initialize toolbar
        setToolbar();
        // Initializing the recycler view
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        // The grid does not scroll on its own, so scrolling is left to the surrounding container.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip re-measuring.
        recyclerView.setHasFixedSize(true);
        // The number of Columns
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        // Categories are shown two per row.
        recyclerView.setLayoutManager(mLayoutManager);
        // Method called to set Recycler View from the List<CategoryObject>
        setRecyclerView(homeDO.getResponse().getCategories());

        // Set up view pager with the images
        setViewPager();
    }

    /**
     * method to set toolbar
     */
    private void setToolbar() {
        // set Toolbar as the AppCompat support action bar
        ((AppCompatActivity) getContext()).setSupportActionBar(toolbar);
        // Hide support action bar title
        ((AppCompatActivity) getContext()).getSupportActionBar().setTitle(null);
        // Initialize the toggle icon of the drawer, to handle when drawer is closed or opened
        if (drawer != null) {
            // Links the drawer to the toolbar's navigation icon. syncState makes the icon match
            // the drawer's current open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();
        }
        // Set the value of the Toolbar title
        toolbar.setTitle("MinoZa");
    }

    /**
     * set viewpager in the fragment
     */
    private void setViewPager() {
        // if screenslideAdapter is null, then create a list of ScreenSlideObject and Initialize its adapter
        if (screenSlideAdapter == null) {
            // Built only on the first call; later calls reuse the existing adapter even if homeDO
            // has changed.
            List<ScreenSlideObject> screenSlideObjectList = new ArrayList<>();
            // when the fundraiser list is not empty, fill the viewpager with fundraisers
            if (homeDO.getResponse().getFundraiser().size() > 0) {
                // One slide per fundraiser, holding its cover image and name. A slide's position
                // equals the fundraiser's index, and onItemClick relies on that to look the
                // fundraiser up.
                for (int i = 0; i < homeDO.getResponse().getFundraiser().size(); i++) {
                    ScreenSlideObject screenSlideObject = new ScreenSlideObject();
                    screenSlideObject.setImage(homeDO.getResponse().getFundraiser().get(i).getCover_image());
                    screenSlideObject.setDesc(homeDO.getResponse().getFundraiser().get(i).getName());
                    screenSlideObjectList.add(screenSlideObject);
                }
                screenSlideAdapter = new ScreenSlideCardAdapter(getContext(), screenSlideObjectList, this);
            }
        }
        // If no slides were built, screenSlideAdapter is still null here and the pager is left
        // empty.
        viewPager.setAdapter(screenSlideAdapter);
        circleIndicator.setViewPager(viewPager);
        // With clipping off, pages can draw into the pager's padding, so neighbouring cards can
        // show at the edges.
        viewPager.setClipToPadding(false);
        // ViewPager takes the margin in pixels, so the 22 is not scaled by screen density.
        viewPager.setPageMargin(22);
    }

    /**
     * method related to network call to get data from server for viewpager
     */
    private void doHomeScreenNetwork() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            // Show loader dialog for user interaction with a message
            showLoaderDialog("homeLoading");
            // parameters to be sent to server
            HomeFormDO homeFormDO = new HomeFormDO();
            try {
                homeFormDO.setUserid(SharedPreferenceInfoUtil.getUserProfileData(getContext()).getUser_id());
            } catch(NullPointerException e) {
                e.printStackTrace();
            }
            // URL of the the server in String format
            homeFormDO.setPostURL(UrlConstants.TESTINGHOMEAPI);
            // creating HomeDataLogicImpl for network call
            HomeDataLogicImpl homeDataLogic = new HomeDataLogicImpl(getContext());
            // get data from the server
            homeDataLogic.getHomeData(homeFormDO, new ViewListener<HomeDO>() {
                @Override
                public void onSuccess(HomeDO response) {
                    // response of server
                    if (response != null) {
                        // Hide loader dialog, once we have the response
                        hideLoaderDialog();
                        homeDO = response;
                        // Set data in viewpager from the response recieved
                        setViewPager();
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Hide loader dialog, once we have the response
                    hideLoaderDialog();
                    FirebaseCrash.report(new NetworkErrorException("home network api failure"));
                    // Show toast indicating server error
                    showToast(getString(R.string.server_error));
                }
            });

        } else {
            // Show internet toast
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * Method to set Recycler View with Adapter
     *
     * @param response the list of CategoryObject
     */
    private void setRecyclerView(List<CategoryObject> response) {
        // A new adapter is made on every call, with this fragment receiving category clicks.
        recyclerAdapter = new CategoryRecyclerAdapter(getContext(),this, response);
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * method to start SMOOCH chat activity on click of button
     */
    @Click(R.id.chat_now)
    void onChatnowClick() {
        // Opens the Smooch conversation screen on top of the current activity.
        ConversationActivity.show(getContext());
    }

    /**
     * attach fragment, the context must implement {@link OnFragmentInteractionListener}
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement the interface; attaching to any other context throws. The
        // listener set here is cleared in onDetach.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * {@link CoreFragment#onDetach()}
     */
    @Override
    public void onDetach() {
        // Tracking this fragment for analytics purpose
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DETACHED")
                .setLabel("HOME FRAGMENT")
                .build());
        // set callback to null, to prevent it being leaked
        onFragmentInteractionListener = null;
        // The listener is null from here on, so a click arriving after detach would throw when it
        // is dereferenced.
        super.onDetach();
    }

    /**
     * {@link CoreFragment#onDestroy()}
     */
    @Override
    public void onDestroy() {
        // Tracking this fragment for analytics purpose
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DESTROYED")
                .setLabel("HOME FRAGMENT")
                .build());
        // Destroy all global objects to ensure it is not being leaked
        screenSlideAdapter = null;
        // Dropped so the destroyed fragment holds no references to the adapters or the drawer.
        fundraiserPagerAdapter = null;
        drawer = null;
        super.onDestroy();
    }

    /**
     * {@link CategoryRecyclerAdapter.OnAdapterClickListener}
     *
     * @param id
     * @param catName
     */
    @Override
    public void onCategoryItemClick(String id, String catName) {
        // callback to the activity
        onFragmentInteractionListener.onCategoryItemClick(id, catName);
    }

    /**
     * {@link ScreenSlideCardAdapter.OnAdapterInteractionListener}
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // callback to the activity
        onFragmentInteractionListener.startCheckoutActivity(homeDO.getResponse().getFundraiser().get(position).get_id()
                , homeDO.getResponse().getFundraiser().get(position).getNgo_id(), homeDO.getResponse().getFundraiser().get(position).getName(), "fundraiser");
    }

    /**
     * Interface between activity and fragment
     *
     * MUST IMPLEMENT THIS INTERFACE AS PER CONTRACT IN ACTIVITY TO BE ABLE TO SEND DATA/RESULT FROM FRAGMENT TO ACTIVITY
     */
    public interface OnFragmentInteractionListener {

        /**
         * to inform that a category has been clicked
         */
        void onCategoryItemClick(String id, String catName);

        /**
         * to inform starting of checkout Activity for a fundraiser
         */
        void startCheckoutActivity(String fundraiserID, String NGOID, String fundraiserName, String type);
    }
}
