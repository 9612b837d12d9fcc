/*
 * Wires CategoryClothesFragment to its layout. onCreate registers the fragment with a view-change
 * notifier. onCreateView inflates fragment_category_clothes if the parent returns no view.
 * onViewCreated then triggers onViewChanged, which finds every view field, attaches the done click
 * handler and finally calls updateUI. onDestroyView drops the content view and all view fields so
 * that none of them outlives the view. Instances are created through FragmentBuilder_, which
 * passes the collected arguments along.
 */
package com.minoza.donate.category.categoryClothes;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.minoza.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryClothesFragment_
        extends CategoryClothesFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in only around init_ and super.onCreate, so the
        // registration lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups made then find
        // nothing.
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent may return null; the layout is then inflated here without being attached to
        // the container, which the fragment manager does itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_category_clothes, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        userPhoneNumber = null;
        inputLayoutPhoneNumber = null;
        linearLayout = null;
        progressBarLL = null;
        pinCode = null;
        landMark = null;
        numberClothes = null;
        inputLayoutLandMark = null;
        inputLayoutNumberClothes = null;
        inputLayoutPinCode = null;
        citySpinner = null;
        stateSpinner = null;
        toolbar = null;
        doneBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only once the view exists, so updateUI, reached through onViewChanged,
        // always sees assigned fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        userPhoneNumber = ((EditText) hasViews.findViewById(R.id.txt_phone_number));
        inputLayoutPhoneNumber = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_phone_number));
        linearLayout = ((LinearLayout) hasViews.findViewById(R.id.linear_layout));
        progressBarLL = ((LinearLayout) hasViews.findViewById(R.id.progress_bar_ll));
        pinCode = ((EditText) hasViews.findViewById(R.id.txt_pin_code));
        landMark = ((EditText) hasViews.findViewById(R.id.txt_address));
        numberClothes = ((EditText) hasViews.findViewById(R.id.txt_clothes));
        inputLayoutLandMark = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_address));
        inputLayoutNumberClothes = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_clothes));
        inputLayoutPinCode = ((TextInputLayout) hasViews.findViewById(R.id.input_layout_pin_code));
        citySpinner = ((Spinner) hasViews.findViewById(R.id.spinner_city));
        stateSpinner = ((Spinner) hasViews.findViewById(R.id.spinner_state));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        doneBtn = ((FloatingActionButton) hasViews.findViewById(R.id.done));
        {
            // The click handler is attached only if the done view exists, and it forwards to
            // onNextClick.
            View view = hasViews.findViewById(R.id.done);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CategoryClothesFragment_.this.onNextClick();
                    }
                });
            }
        }
        // updateUI runs last, after every view field is assigned, because it touches the spinners,
        // buttons and text fields.
        updateUI();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CategoryClothesFragment> {


        @Override
        public CategoryClothesFragment build() {
            // Creates this subclass, not the parent class, so the wiring above takes effect; the
            // builder's collected args become the fragment arguments.
            CategoryClothesFragment_ fragment_ = new CategoryClothesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
