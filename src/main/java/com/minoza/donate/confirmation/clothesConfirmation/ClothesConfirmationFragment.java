/*
 * Dialog that posts a clothes form as soon as its views are bound and then shows the result.
 * updateUI hides the content, shows the loader, locks the dialog against cancelling and calls
 * doClothesNetworkCall, which hands the form to ClothesLogicImpl. Its listener sends a "Success"
 * status to onSucess, while any other status, an error, or no network goes to onFailure. Both
 * paths hide the loader and reveal the content, but onFailure first rewrites that content into an
 * error message and unlocks cancelling. The caller sets the form and the dismiss listener before
 * showing the dialog, and neither is checked for null.
 */
package com.minoza.donate.confirmation.clothesConfirmation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.dialogs.CoreDialog;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesDO;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesFormDO;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_clothes_confirmation)
public class ClothesConfirmationFragment extends CoreDialog {


    @ViewById(R.id.progress_bar_ll)
    LinearLayout loader;

    @ViewById(R.id.linear_layout)
    LinearLayout linearLayout;

    @ViewById(R.id.image)
    ImageView imageView;

    @ViewById(R.id.done_button)
    Button doneButton;

    @ViewById(R.id.header)
    TextView header;

    @ViewById(R.id.sub_text)
    TextView subText;

    public void setOnDialogInteractionListener(OnDialogInteractionListener onDialogInteractionListener) {
        this.onDialogInteractionListener = onDialogInteractionListener;
    }

    /**
     * onDismiss calls this without a null check, so it has to be set before the dialog can be
     * dismissed.
     */
    private OnDialogInteractionListener onDialogInteractionListener;

    /**
     * doClothesNetworkCall reads this during updateUI, so setClothesFormDO must run before the
     * views are bound.
     */
    private ClothesFormDO clothesFormDO;

    public void setClothesFormDO(ClothesFormDO clothesFormDO) {
        this.clothesFormDO = clothesFormDO;
    }


    public interface OnDialogInteractionListener {
        void onDismiss();
    }

    /**
     * A new instance is created for each request and cleared again in onDismiss.
     */
    private ClothesLogicImpl clothesLogic;

    public ClothesConfirmationFragment() {
    }

    /**
     * Posts nothing when there is no network; the failure view is shown instead.
     */
    private void doClothesNetworkCall() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            clothesLogic = new ClothesLogicImpl(getContext());
            clothesLogic.postClothesData(clothesFormDO, new ViewListener<ClothesDO>() {
                @Override
                public void onSuccess(ClothesDO response) {
                    // The match is exact and case-sensitive, so "success" takes the failure path.
                    // The chain also expects the response, its payload and its message to be
                    // non-null.
                    if (response.getResponse().getResponse_message().getStatus().equals("Success")) {
                        onSucess();
                    } else {

                        onFailure();
                    }
                }


                @Override
                public void onError(Exception error) {
                    // The failure view is shown first. Only a fixed message is reported, not the
                    // caught error.
                    onFailure();
                    FirebaseCrash.report(new Exception("clothes confirmation network api failure"));
                }
            });

        } else {
            onFailure();
        }

    }


    @AfterViews
    void updateUI() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("CLOTHES CONFIRMATION FRAGMENT")
                .build());
        // Content starts hidden behind the loader, and onSucess and onFailure each reverse this.
        linearLayout.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
        System.gc();
        getDialog().setCanceledOnTouchOutside(false); // dialog won't close if touched outside
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back cannot close the dialog while the request runs. Only onFailure turns cancelling on
        // again, so after success the done button is the way out.
        setCancelable(false);
        doClothesNetworkCall();

    }

    void onSucess() {
        loader.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

    void onFailure() {
        // Reuses the success layout as an error message: new icon and header, with the sub-text
        // and done button hidden, so the user leaves with Back.
        imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_call_blue_24dp));
        header.setText("Something went wrong. Try again.");
        subText.setVisibility(View.GONE);
        setCancelable(true);
        loader.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);

    }

    @Click(R.id.done_button)
    void onDoneCLick() {
        dismiss();

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Releases the request helper, then tells the owner before the base class finishes the
        // dismissal.
        clothesLogic = null;
        onDialogInteractionListener.onDismiss();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // Sent with the same category and label as the open event in updateUI; only the action
        // differs.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DESTROYED")
                .setLabel("CLOTHES CONFIRMATION FRAGMENT")
                .build());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("DETACHED")
                .setLabel("CLOTHES CONFIRMATION FRAGMENT")
                .build());
        super.onDetach();
    }
}
