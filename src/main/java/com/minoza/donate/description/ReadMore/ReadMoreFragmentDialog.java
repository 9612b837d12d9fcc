/*
 * Shows a full-screen dialog that renders an HTML string resource as styled text in a single
 * TextView.
 */
package com.minoza.donate.description.ReadMore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.minoza.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_read_more_dialog)
public class ReadMoreFragmentDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen, title-less black theme; it is set in onCreate because DialogFragment
        // applies setStyle only before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }

    @ViewById(R.id.description_text) TextView descriptionText;

    @AfterViews
    void updateUI() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Html.fromHtml turns the tags in the string into spans, so markup shows as formatting
        // rather than as raw text.
        descriptionText.setText(Html.fromHtml(getString(R.string.dummystring)));
    }

    public interface OnFragmentInteractionListener {
        void onCloseButtonClick();
    }
}
