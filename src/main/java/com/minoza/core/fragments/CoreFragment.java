/*
 * Shared behaviour for the app's fragments, in line with the activity base: toasts, a blocking
 * loader dialog, inline loader rows and keyboard hiding, plus toolbar setup and focus requests.
 * The helpers reach the host through getActivity, so they must be called only while the fragment
 * is attached. Hide can reach only the dialog stored by the latest show.
 */
package com.minoza.core.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.minoza.core.dialogs.LoaderDialog_;

/**
 * Base of the app's fragments: toasts, the loader dialog, inline loaders, the keyboard and the
 * toolbar.
 */
public class CoreFragment extends Fragment {

    /**
     * Holds only the latest loader, as in CoreDialog.
     */
    private LoaderDialog_ loaderDialog;

    protected void showToast(String msg) {
        // getContext supplies the context; a null message becomes the text "null".
        Toast.makeText(getContext(), "" + msg, Toast.LENGTH_LONG).show();
    }

    protected void showLoaderDialog(String tag) {
        loaderDialog = new LoaderDialog_();
        try {
            // The dialog goes to the manager that holds this fragment; after state saving, show
            // throws IllegalStateException, which is caught, so no loader appears.
            loaderDialog.show(getFragmentManager(), tag);
        } catch (IllegalStateException ex) {
        }
    }

    protected void hideLoaderDialog() {
        // Null until the first showLoaderDialog, so hiding before any show does nothing.
        if (loaderDialog != null) {
            try {
                loaderDialog.dismiss();
            } catch (IllegalStateException ex) {
            }
        }
    }

    protected void showLoader(LinearLayout loader) {
        loader.setVisibility(View.VISIBLE);
    }

    protected void hideLoader(LinearLayout loader) {
        loader.setVisibility(View.GONE);
    }

    protected void hideKeyboardIfVisible() {
        // Focus is looked up on the host activity, because a fragment has no window of its own.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Makes the toolbar the action bar with the given title and an up arrow that pops the back
     * stack when it has an entry.
     */
    protected void setToolbar(Toolbar toolbar, String title) {
        // The cast requires an AppCompatActivity host; any other host throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(title);
        // Shows the up arrow; the listener set below handles its clicks.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty back stack the click does nothing, so the arrow never closes the
                // activity.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
    }

    protected void requestFocus(View view) {
        // The keyboard is forced visible only when the view took focus; requestFocus returns false
        // for a view that cannot be focused.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
