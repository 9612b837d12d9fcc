/*
 * Shows the signed-in user's donation history in a list. On first display it posts the user id to
 * the history endpoint through HistoryLogicImpl. A successful, non-empty reply is reversed and
 * handed to a HistoryRecyclerAdapter. An empty reply, a non-Success message or an error pops the
 * fragment off the back stack. Row taps travel from the adapter through onItemClick to the host's
 * OnFragmentInteractionListener. Both the adapter and the logic object are kept in fields, so a
 * recreated view can reuse loaded data, and onDestroy nulls both.
 */
package com.minoza.donate.history;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.history.adapter.HistoryRecyclerAdapter;
import com.minoza.donate.history.model.DonationsObject;
import com.minoza.donate.history.model.HistoryDO;
import com.minoza.donate.history.model.HistoryFormObject;
import com.minoza.donate.history.model.HistoryPayload;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_history)

public class HistoryListFragment extends CoreFragment implements HistoryRecyclerAdapter.OnAdapterInteractionListener {

    @ViewById(R.id.recycler_view)
    RecyclerView recyclerView;

    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    @ViewById(R.id.progress_bar_ll)
    LinearLayout progressBarLL;

    /**
     * Survives view recreation: when it is non-null, updateUI reuses it instead of calling the
     * network again.
     */
    private HistoryRecyclerAdapter historyRecyclerAdapter;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Also works as an "alive" flag: onDestroy nulls it, and both callbacks then do nothing.
     */
    private HistoryLogicImpl historyLogic;

    public void setOnFragmentInteractionListener
            (OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @AfterViews
    void updateUI() {
        setToolbar(toolbar, "History");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // A null adapter means nothing usable was loaded yet, because setRecyclerView builds one
        // only for a non-empty list.
        if (historyRecyclerAdapter == null) {
            doHistoryNetworkCall();
        } else {
            recyclerView.setAdapter(historyRecyclerAdapter);
            hideLoader(progressBarLL);
        }
    }

    private void setRecyclerView(HistoryPayload response) {
        // Builds the adapter only once, so a later reply never replaces an adapter that already
        // exists.
        if (historyRecyclerAdapter == null && response.getDonations().size() > 0) {
            historyRecyclerAdapter = new HistoryRecyclerAdapter
                    (getContext(), response, HistoryListFragment.this);
        }
    }

    private void doHistoryNetworkCall() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            showLoader(progressBarLL);

            HistoryFormObject historyFormObject = new HistoryFormObject();
            historyFormObject.setPostURL(UrlConstants.TESTINGPAYMENTHISTORYLIST);
            try {
                // A NullPointerException while reading the stored user id is reported, and the
                // request is still sent without the id.
                historyFormObject.setUser_id(SharedPreferenceInfoUtil.getUserProfileData(getContext()).getUser_id());
            } catch (NullPointerException e) {
                FirebaseCrash.report(new NullPointerException("history list user id not found"));
            }

            historyLogic = new HistoryLogicImpl(getContext());
            historyLogic.getHistoryList(historyFormObject, new ViewListener<HistoryDO>() {
                @Override
                public void onSuccess(HistoryDO response) {
                    // A reply that arrives after onDestroy finds historyLogic null and is dropped.
                    if (historyLogic != null && response != null) {
                        if (response.getResponse().getMessage().equals("Success")) {
                            //check for donations if this list is empty or not
                            if(response.getResponse().getDonations().size()>0){
                                // Reverses the order from the server before display, e.g. [A, B,
                                // C] becomes [C, B, A].
                                response.getResponse().setDonations(reverse(response.getResponse().getDonations()));
                                setRecyclerView(response.getResponse());
                                hideLoader(progressBarLL);
                                // The adapter is attached after setRecyclerView has created it,
                                // and the list scrolls to the top.
                                recyclerView.setAdapter(historyRecyclerAdapter);
                                recyclerView.scrollToPosition(0);
                            }else{
                                // An empty history closes this screen and tells the user why.
                                getActivity().getSupportFragmentManager().popBackStack();
                                showToast("No donations found");
                            }
                        } else {
                            // A message other than "Success" closes the screen without a toast.
                            hideLoader(progressBarLL);
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (historyLogic != null) {
                        // On failure the user sees the server error, the screen closes, and the
                        // failure is reported to FirebaseCrash.
                        hideLoaderDialog();
                        showToast(getString(R.string.server_error));
                        getActivity().getSupportFragmentManager().popBackStack();
                        FirebaseCrash.report(new Exception("donation history network api failure"));
                    }
                }
            });
        } else {
            // Offline, only a toast is shown: no loader appears and the fragment stays on screen.
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * Returns a new list in reverse order and leaves the input unchanged; an empty input gives an
     * empty list.
     */
    private List<DonationsObject> reverse(List<DonationsObject> list){
        List<DonationsObject> donationsObjects=new ArrayList<>();
        for(int i=list.size()-1;i>=0;i--){
            donationsObjects.add(list.get(i));
        }
        return donationsObjects;
    }
    @Override
    public void onDestroy() {
        historyLogic = null;
        historyRecyclerAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(String id) {
        // The host must call setOnFragmentInteractionListener before any row is tapped.
        onFragmentInteractionListener.onHistoryListItemClick(id);
    }

    /**
     * Implemented by the host to receive the txnid of the tapped donation.
     */
    public interface OnFragmentInteractionListener {
        void onHistoryListItemClick(String id);
    }
}
