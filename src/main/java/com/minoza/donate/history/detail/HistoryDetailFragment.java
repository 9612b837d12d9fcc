package com.minoza.donate.history.detail;

import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.history.detail.model.HistoryDetailDO;
import com.minoza.donate.history.detail.model.HistoryDetailFormDO;
import com.minoza.donate.history.detail.model.HistoryDetailObject;
import com.minoza.donate.history.detail.model.HistoryDetailPayload;
import com.google.android.gms.analytics.HitBuilders;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * {@link HistoryDetailFragment}
 * fragment to display transaction detail information.
 */

@EFragment(R.layout.fragment_history_detail)
public class HistoryDetailFragment extends CoreFragment {

    // linear layout containing all views in fragment
    @ViewById(R.id.linear_layout)
    LinearLayout linearLayout;

    // progressbarLayout informing user loader in context with network call is working
    @ViewById(R.id.progress_bar_ll)
    LinearLayout progress_bar;

    // transaction id of the transaction to be described
    private String transactionID;

    // toolbar of the screen
    @ViewById(R.id.toolbar)
    Toolbar toolbar;

    // Textview displaying transaction id
    @ViewById(R.id.txId)
    TextView transID;

    // Textview displaying mode through which transaction is done
    @ViewById(R.id.trans_method)
    TextView transMethod;

    // Textview displaying status of transaction
    @ViewById(R.id.status)
    TextView status;

    // Textview displaying ngo name for whom the money is donated
    @ViewById(R.id.ngo_name)
    TextView NGOName;

    // Textview displaying amount donated
    @ViewById(R.id.amount)
    TextView amount;

    // bridge between logic layer and view layer
    private HistoryDetailLogicImpl historyDetailLogic;

    /**
     * SET TRANSACTION ID FOR QUERYING THE DETAIL INFORMATION
     *
     * @param transactionID
     */
    public void setTransactionID(String transactionID) {
        // Must be set before the views are created, because updateUI starts the request at once
        // and reads this field then.
        this.transactionID = transactionID;
    }

    /**
     * METHOD IS AUTOMATICALLY CALLED BY ANDROID ANNOTATION AFTER VIEWS HAVE BEEN INFLATED
     */
    @AfterViews
     void updateUI() {
        // Tracking this fragment for analytics purpose
        DonateApplication.getInstance().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("TRANSACTION DESCRIPTION FRAGMENT")
                .build());
        // make linear layout invisible, until the network call is completed
        linearLayout.setVisibility(View.GONE);
        // make progressbarlayout visible, so that laoder is visible on the screen
        showLoader(progress_bar);
        // setting title of toolbar and show back arrow on the toolbar
        setToolbar(toolbar, "Details");
        // do network call to get details transaction
        doHistoryDetailNetworkCall();
    }

    /**
     * METHOD TO DO NETWORK CALL TO GET TRANSACTION INFORMATION
     */
    private void doHistoryDetailNetworkCall() {
        // Without a connection no request is made; the layout hidden in updateUI stays hidden, the
        // loader is hidden and a toast is shown.
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            // parameter to be sent during the network call
            HistoryDetailFormDO historyDetailFormDO = new HistoryDetailFormDO();
            historyDetailFormDO.setTxn_id(transactionID);
            historyDetailFormDO.setPostURL(UrlConstants.TESTINGPAYMENTHISTORYDETAIL);
            // Kept in a field so onDestroy can null it; the callbacks below use that null to tell
            // that the fragment was already destroyed.
            historyDetailLogic = new HistoryDetailLogicImpl(getContext());
            historyDetailLogic.getHistoryDetail(historyDetailFormDO, new ViewListener<HistoryDetailDO>() {
                @Override
                public void onSuccess(HistoryDetailDO response) {
                    // A response arriving after onDestroy finds historyDetailLogic null and leaves
                    // the views alone. A null response is ignored too, so the loader stays up.
                    if (historyDetailLogic != null && response != null) {
                        // set linear layout visible to user, we are now done with the network call
                        linearLayout.setVisibility(View.VISIBLE);
                        // hide loader, because we are done with the network call
                        hideLoader(progress_bar);
                        // set the information recieved from network call
                        setData(response);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Same guard as onSuccess: no toast once the fragment has been destroyed.
                    if (historyDetailLogic != null) {
                        hideLoader(progress_bar);
                        showToast("Something went wrong");
                    }
                }
            });

        } else {
            // Show internet toast
            hideLoader(progress_bar);
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * METHOD TO SET THE INFORMATION IN CORRESPONDING VIEWS
     *
     * @param response
     */
    private void setData(HistoryDetailDO response) {
        // Only the first payment in the response is shown; an empty list leaves the views as they
        // are.
        try {
            // A null anywhere in these chains stops here. Views already filled keep their new
            // text, and the rest keep their layout text.
            transID.setText(String.valueOf(response.getResponse().getPayments().get(0).getTxnid()));
            transMethod.setText(response.getResponse().getPayments().get(0).getMode());
            status.setText(response.getResponse().getPayments().get(0).getStatus());
            NGOName.setText(response.getResponse().getPayments().get(0).getNgo_name());
            amount.setText(String.valueOf(response.getResponse().getPayments().get(0).getAmount()));
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // Logged at debug level only; the user sees no message.
            Log.d("HistoryDetailFragment", "setData:null data");
        }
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
                .setLabel("TRANSACTION DESCRIPTION FRAGMENT")
                .build());
        // deleting historyDetail logic impl to make sure it is garbage collected
        historyDetailLogic = null;
        // Nulled before super.onDestroy so a late callback already sees the fragment as gone.
        super.onDestroy();
    }
}
