/*
 * Shows one of three lists in a RecyclerView: NGOs for a category, fundraisers, or disasters,
 * chosen by flags the host sets before the view is built. Once views are injected, updateUI either
 * reuses an adapter kept from an earlier view or starts the matching network call. That call's
 * success callback builds the adapter and attaches it. Clicks from the list adapters are turned
 * into calls on the host listener, which must be the attaching context. onDestroy clears the
 * adapters and logic objects, which also makes late network callbacks do nothing.
 */
package com.minoza.donate.List;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.List.adpter.DisasterListAdapter;
import com.minoza.donate.List.adpter.EventListAdapter;
import com.minoza.donate.List.adpter.NGOListAdapter;
import com.minoza.donate.List.eventList.EventListLogicImpl;
import com.minoza.donate.List.eventList.disasterModel.DisasterListDO;
import com.minoza.donate.List.eventList.disasterModel.DisasterPayload;
import com.minoza.donate.List.eventList.model.EventListDO;
import com.minoza.donate.List.eventList.model.EventListPayload;
import com.minoza.donate.List.model.NGOListDO;
import com.minoza.donate.List.model.NGOListPayload;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import io.smooch.ui.ConversationActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_ngolist)
public class ListFragment extends CoreFragment implements NGOListAdapter.OnAdapterInteractionListener, EventListAdapter.OnAdapterInteractionListener, DisasterListAdapter.OnAdapterInteractionListener {

    /**
     * Assigned from the attaching context in onAttach and cleared in onDetach; the setter can also
     * assign it, but onAttach replaces that value.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * These adapters outlive view recreation for as long as the fragment instance exists, so
     * coming back to this fragment reuses the loaded list instead of calling the API again.
     */
    private NGOListAdapter NGOListAdapter;
    private EventListAdapter eventListAdapter;
    private DisasterListAdapter disasterListAdapter;
    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.progress_bar_ll)
    LinearLayout progressBarLL;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Category id sent with the NGO request and used as a fallback id in the click callbacks; it
     * must be set before updateUI for the NGO list.
     */
    private String catID;
    /**
     * Together with isDisaster, picks the list: both false gives NGOs, isEvent alone gives
     * fundraisers, and both true gives disasters.
     */
    private boolean isEvent = false;
    private boolean isDisaster = false;
    /**
     * Non-null while a request may still report back; onDestroy nulls it, so the callbacks' null
     * checks skip their work once the fragment is gone.
     */
    private NGOListLogicImpl ngoListLogic;
    private EventListLogicImpl eventListLogic;

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    public void setEvent(boolean event) {
        isEvent = event;
    }

    public boolean isDisaster() {
        return isDisaster;
    }

    public void setDisaster(boolean disaster) {
        isDisaster = disaster;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after view injection. The toolbar title checks isDisaster first, but the list choice
     * checks isEvent first, so the disaster adapter is used only when isEvent is also true.
     */
    @AfterViews
    void updateUI() {
        //Analytics
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("LIST FRAGMENT").build());

        hideKeyboardIfVisible();
        if (isDisaster) {
            setToolbar(toolbar, "Disasters");
        } else if (isEvent) {
            setToolbar(toolbar, "Fundraisers");
        } else {
            setToolbar(toolbar, "NGO's");
        }
        // A new vertical layout manager is built each time the view is created, while the adapter
        // itself may be reused.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        if (!isEvent) {
            // A null adapter means no list has loaded since the fragment was created or since
            // onDestroy, so the API is called. Otherwise the cached adapter is reattached and the
            // loader is hidden at once.
            if (NGOListAdapter == null) {
                /**
                 * The list is empty
                 * so fetch the list from the api
                 */
                doGetNGOListNetworkCall();
            } else {
                recyclerView.setAdapter(NGOListAdapter);
                hideLoader(progressBarLL);
            }
        } else {
            if (isDisaster) {
                if (disasterListAdapter == null) {
                    /**
                     * The list is empty
                     * so fetch the list from the api
                     */
                    doGetDisasterListNetworkCall();
                } else {
                    recyclerView.setAdapter(disasterListAdapter);
                    hideLoader(progressBarLL);
                }
            } else if (isEvent) {
                if (eventListAdapter == null) {
                    /**
                     * The list is empty
                     * so fetch the list from the api
                     */
                    doGetEventListNetworkCall();
                } else {
                    recyclerView.setAdapter(eventListAdapter);
                    hideLoader(progressBarLL);
                }
            }
        }
    }

    /**
     * SetRecycler view
     *
     * @param response : Payload
     */
    private void setRecyclerView(NGOListPayload response) {
        // Only builds the adapter, with this fragment as its click listener; the caller attaches
        // it to the RecyclerView.
        NGOListAdapter = new NGOListAdapter(getContext(), this, response);
    }

    /**
     * Set Event RecyclerView
     *
     * @param response: Payload
     */
    private void setEventRecyclerView(EventListPayload response) {
        eventListAdapter = new EventListAdapter(getContext(), this, response);
    }

    /**
     * Set Disaster Event
     *
     * @param response : Payload
     */
    private void setDisasterRecyclerView(DisasterPayload response) {
        disasterListAdapter = new DisasterListAdapter(getContext(), this, response);
    }

    /**
     * Doing Network Call for the NGO List
     */
    private void doGetNGOListNetworkCall() {
        // Without a network, only a toast is shown: the loader never appears and the adapter stays
        // null, so the next updateUI tries again.
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            showLoader(progressBarLL);
            NGOListFormDO ngoListFormDO = new NGOListFormDO();
            // The form carries the endpoint and the category id set through setCatID.
            ngoListFormDO.setPostURL(UrlConstants.TESTINGNGOLIST);
            ngoListFormDO.setCategory_id(catID);
            // A new logic object is made for each call; the callbacks check this field to tell
            // whether the fragment has been destroyed.
            ngoListLogic = new NGOListLogicImpl(getContext());
            ngoListLogic.getNGOList(ngoListFormDO, new ViewListener<NGOListDO>() {
                @Override
                public void onSuccess(NGOListDO response) {
                    // Skips the update when onDestroy has already cleared ngoListLogic or when the
                    // response is null; a null response leaves the loader visible.
                    if (ListFragment.this.ngoListLogic != null && response != null) {
                        /**
                         * Set list to recyclerView
                         */
                        setRecyclerView(response.getResponse());
                        hideLoader(progressBarLL);
                        recyclerView.setAdapter(NGOListAdapter);
                    }
                }

                @Override
                public void onError(Exception error) {
                    // On failure, after a toast and a crash report, the fragment tries to pop
                    // itself off the back stack. Any exception is swallowed, such as the one
                    // thrown when getActivity() returns null after detaching.
                    if (ListFragment.this.ngoListLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("ngo list network api failure"));
                        try {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * Doing Network Call for the Event List
     */
    private void doGetEventListNetworkCall() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            showLoader(progressBarLL);
            EventListDO eventListDO = new EventListDO();
            // The fundraiser request carries only the endpoint address, with no category id.
            eventListDO.setGetURL(UrlConstants.TESTINGFUNDRAISERLIST);
            eventListLogic = new EventListLogicImpl(getContext());
            eventListLogic.getEventList(eventListDO, new ViewListener<EventListDO>() {
                @Override
                public void onSuccess(EventListDO response) {
                    if (ListFragment.this.eventListLogic != null && response != null) {
                        /**
                         * Set List to recyclerView
                         */
                        hideLoader(progressBarLL);
                        setEventRecyclerView(response.getResponse());
                        recyclerView.setAdapter(eventListAdapter);
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (ListFragment.this.eventListLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("fundraisers list network api failure"));
                        try {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * Doing Network Call for Disaster List
     */
    private void doGetDisasterListNetworkCall() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            showLoader(progressBarLL);
            DisasterListDO disasterListDO = new DisasterListDO();
            disasterListDO.setGetURL(UrlConstants.TESTINGDISASTERLIST);
            // The disaster call uses the eventListLogic field and the same logic class, so the
            // same null check guards it after onDestroy.
            eventListLogic = new EventListLogicImpl(getContext());
            eventListLogic.getDisasterList(disasterListDO, new ViewListener<DisasterListDO>() {
                @Override
                public void onSuccess(DisasterListDO response) {
                    if (ListFragment.this.eventListLogic != null && response != null) {
                        /**
                         * Set List to recyclerView
                         */
                        hideLoader(progressBarLL);
                        setDisasterRecyclerView(response.getResponse());
                        recyclerView.setAdapter(disasterListAdapter);
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (ListFragment.this.eventListLogic != null) {
                        showToast(getString(R.string.server_error));
                        FirebaseCrash.report(new Exception("fundraisers list network api failure"));
                        try {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }

    @Click(R.id.chat_now_button)
    void onChatnowClick() {
        // Opens the Smooch conversation screen using this fragment's context.
        ConversationActivity.show(getContext());
    }

    /**
     * @param ngoId : ngo id, empty to fall back to the current category id
     * @param id    : id of the item
     * @param name  : name of ngo
     * @param type  : type of service
     */
    @Override
    public void onDescriptionClick(String ngoId, String id, String name, String type) {
        // A null ngoId throws here. With ngoId "", id "7" and catID "3", the host receives
        // displayDescription("3", "7", ...); with ngoId "5" and id "7", it receives ("7", "5",
        // ...). isDisaster is passed as false on both paths.
        if (ngoId.isEmpty()) {
            onFragmentInteractionListener.displayDescription(catID, id, isEvent, false, name, type);
        } else {
            onFragmentInteractionListener.displayDescription(id, ngoId, isEvent, false, name, type);
        }
    }

    /**
     * @param id          : category id
     * @param subId       : subscription id
     * @param serviceType : type of service
     */
    @Override
    public void onSelectClick(String id, String subId, String serviceType) {
        // An empty id falls back to catID: id "" with catID "3" calls donateClick("3", subId,
        // serviceType). Any other id is passed unchanged, and a null id throws.
        if (id.isEmpty()) {
            onFragmentInteractionListener.donateClick(this.catID, subId, serviceType);
        } else {
            onFragmentInteractionListener.donateClick(id, subId, serviceType);
        }
    }

    @Override
    public void onDestroy() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DESTROYED")
                .setLabel("LIST FRAGMENT").build());

        // Clearing these makes the next updateUI fetch again, and the null checks in pending
        // network callbacks turn those callbacks into no-ops.
        disasterListAdapter = null;
        NGOListAdapter = null;
        eventListAdapter = null;
        ngoListLogic = null;
        eventListLogic = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            onFragmentInteractionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DETACHED")
                .setLabel("LIST FRAGMENT").build());

        // Cleared so that, through this field, a detached fragment keeps no reference to the
        // activity.
        onFragmentInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onDisasterDescriptionClick(String ngoId, String id, String name, String type) {
        // Disaster clicks always pass isEvent false and isDisaster true, and use id and ngoId
        // without any catID fallback.
        onFragmentInteractionListener.displayDescription(id, ngoId, false, true, name, type);
    }

    @Override
    public void onDisasterSelectClick(String disasterId, String ngoId, String type) {
        // Forwarded unchanged; the disaster id goes into donateClick's id slot.
        onFragmentInteractionListener.donateClick(disasterId, ngoId, type);
    }

    /**
     * Implemented by the host activity; the isEvent and isDisaster flags tell it what kind of item
     * the ids refer to.
     */
    public interface OnFragmentInteractionListener {
        void displayDescription(String id, String ngoId, boolean isEvent, boolean isDisaster, String desc, String type);

        void donateClick(String id, String ngoId, String type);
    }
}
