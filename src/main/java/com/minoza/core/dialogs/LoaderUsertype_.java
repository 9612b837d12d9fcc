/*
 * Subclasses LoaderUsertype to supply its view wiring. onCreate installs a per-instance notifier
 * so this fragment registers as the view-change listener, onCreateView inflates loader_usertype
 * when the parent returns no view, and onViewCreated fires the notifier. That makes onViewChanged
 * look up the two layouts, attach click handlers to four buttons and call updateUI. onDestroyView
 * drops the view references, and builder() creates instances carrying the builder's arguments.
 */
package com.minoza.core.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.minoza.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoaderUsertype_ extends LoaderUsertype implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is swapped out so that the registration in init_ targets this
        // instance's notifier, and it is restored afterwards so fragments created later are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through the inflated content view; before onCreateView or after onDestroyView
        // they return null, which the null checks in onViewChanged tolerate.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view; only when it returns null is
        // loader_usertype inflated, without attaching to container because the fragment attaches
        // it itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.loader_usertype, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view and layout references with the hierarchy keeps a fragment that
        // outlives its view from holding the old views; onViewChanged sets them again for a new
        // view.
        contentView_ = null;
        layoutNgo = null;
        layoutAreyou = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here, once the view exists, is what triggers onViewChanged; the lookups there
        // would find nothing before onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoaderUsertype_.FragmentBuilder_ builder() {
        return new LoaderUsertype_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its layout field null, and a missing button simply
        // gets no listener.
        layoutNgo = ((LinearLayout) hasViews.findViewById(R.id.ngo_layout));
        layoutAreyou = ((LinearLayout) hasViews.findViewById(R.id.areyou_layout));
        View view_individual_button = hasViews.findViewById(R.id.individual_button);
        View view_minoza_email = hasViews.findViewById(R.id.minoza_email);
        View view_backngo_button = hasViews.findViewById(R.id.backngo_button);
        View view_ngo_button = hasViews.findViewById(R.id.ngo_button);
        if (view_individual_button != null) {
            view_individual_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoaderUsertype_.this.onIndividualClick();
                }
            });
        }
        if (view_minoza_email != null) {
            view_minoza_email.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoaderUsertype_.this.onEmailClick();
                }
            });
        }
        if (view_backngo_button != null) {
            view_backngo_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoaderUsertype_.this.onBackButtonClick();
                }
            });
        }
        if (view_ngo_button != null) {
            view_ngo_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoaderUsertype_.this.onNGOClick();
                }
            });
        }
        // updateUI runs last, so it sees the layout fields and all click listeners already in
        // place.
        updateUI();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LoaderUsertype_.FragmentBuilder_, LoaderUsertype> {

        @Override
        public LoaderUsertype build() {
            // build always creates this subclass, so the wiring above applies, and it hands over
            // the arguments collected by the builder.
            LoaderUsertype_ fragment_ = new LoaderUsertype_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
