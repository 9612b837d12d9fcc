/*
 * Subclasses PanDialog to bind its views and clicks. onCreate registers this instance with its own
 * notifier, onCreateView falls back to inflating pan_dialog, and onViewCreated triggers
 * onViewChanged. onViewChanged fills the image, number field and input layout fields, routes the
 * four buttons to uploadPic, clickPic, onCancelClick and onDoneClick, then calls updateUI.
 * onDestroyView drops the bound references, and builder() creates instances carrying the builder's
 * arguments.
 */
package com.minoza.core.dialogs;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.minoza.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PanDialog_ extends PanDialog implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped so that the registration in init_ lands on this dialog's own
        // notifier; the previous one is put back once super.onCreate returns, so fragments created
        // later are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups search only the content view; before it is inflated or after it is destroyed
        // they return null instead of throwing.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pan_dialog is inflated only when the parent supplies no view, and it is not attached to
        // container because the fragment attaches it itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.pan_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are dropped along with the view hierarchy; onViewChanged sets them again if
        // a new view is created.
        contentView_ = null;
        imagePicked = null;
        editTextPanNumber = null;
        inputLayoutPanNumber = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the view exists, so the lookups there find the inflated
        // children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PanDialog_.FragmentBuilder_ builder() {
        return new PanDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled from the current view; an id absent from the layout leaves its field
        // null, and a missing button simply gets no listener.
        imagePicked = ((ImageView) hasViews.findViewById(R.id.image_picked));
        editTextPanNumber = ((EditText) hasViews.findViewById(R.id.edit_text_pan_number));
        inputLayoutPanNumber = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_pan_number));
        View view_upload_pic = hasViews.findViewById(R.id.upload_pic);
        View view_click_pic = hasViews.findViewById(R.id.click_pic);
        View view_cancel_button = hasViews.findViewById(R.id.cancel_button);
        View view_done_button = hasViews.findViewById(R.id.done_button);
        if (view_upload_pic != null) {
            view_upload_pic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PanDialog_.this.uploadPic();
                }
            });
        }
        if (view_click_pic != null) {
            view_click_pic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PanDialog_.this.clickPic();
                }
            });
        }
        if (view_cancel_button != null) {
            view_cancel_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PanDialog_.this.onCancelClick();
                }
            });
        }
        if (view_done_button != null) {
            view_done_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PanDialog_.this.onDoneClick();
                }
            });
        }
        // updateUI runs after all binding because it configures the dialog window; it uses
        // getDialog, which is non-null only when the fragment is shown as a dialog.
        updateUI();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PanDialog_.FragmentBuilder_, PanDialog> {

        @Override
        public PanDialog build() {
            // Builds this binding subclass rather than PanDialog itself, with the arguments
            // collected by the builder.
            PanDialog_ fragment_ = new PanDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
