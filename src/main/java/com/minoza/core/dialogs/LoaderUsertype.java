/*
 * Two-panel dialog. The question panel offers individual or NGO; choosing NGO swaps in a second
 * panel that has a back button and an e-mail link. Only the individual choice leaves the dialog:
 * it calls the host's listener and then dismisses. The host must set the listener before the user
 * can press that button.
 */
package com.minoza.core.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.minoza.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Asks whether the new user is an individual or an NGO. Individuals go on to sign up; NGOs are
 * shown the address to write to.
 */
@EFragment(R.layout.loader_usertype)
public class LoaderUsertype extends CoreDialog {

    /**
     * Shown in place of layoutAreyou after the NGO button; exactly one of the two panels is
     * visible at a time.
     */
    @ViewById(R.id.ngo_layout)
    LinearLayout layoutNgo;

    @ViewById(R.id.areyou_layout)
    LinearLayout layoutAreyou;

    /**
     * Unset by default; onIndividualClick calls it without a null check, so
     * setOnDialogInteractionListener must run before the dialog is shown.
     */
    private OnDialogInteractionListener onDialogInteractionListener;

    public void setOnDialogInteractionListener(OnDialogInteractionListener onDialogInteractionListener) {
        this.onDialogInteractionListener = onDialogInteractionListener;
    }

    @AfterViews
    void updateUI() {
        // Unlike LoaderDialog, this dialog closes on a touch outside it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Each time the views are bound, the dialog opens on the question panel.
        layoutNgo.setVisibility(View.GONE);
        layoutAreyou.setVisibility(View.VISIBLE);
    }

    @Click(R.id.individual_button)
    void onIndividualClick() {
        // The host is told first and the dialog closes afterwards.
        onDialogInteractionListener.onIndividualClick();
        getDialog().dismiss();
    }

    @Click(R.id.ngo_button)
    void onNGOClick() {
        // This and onBackButtonClick only swap the two panels and never close the dialog.
        layoutAreyou.setVisibility(View.GONE);
        layoutNgo.setVisibility(View.VISIBLE);
    }

    @Click(R.id.backngo_button)
    void onBackButtonClick() {
        layoutNgo.setVisibility(View.GONE);
        layoutAreyou.setVisibility(View.VISIBLE);
    }

    @Click(R.id.minoza_email)
    void onEmailClick() {
        // ACTION_SENDTO with a mailto URI limits the choice to e-mail apps; the address comes from
        // a string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.minoza_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, "NGO registration");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("Please install an e-mail application");
        }
    }

    /**
     * Host callback: the user signs up as an individual.
     */
    public interface OnDialogInteractionListener {
        void onIndividualClick();
    }
}
