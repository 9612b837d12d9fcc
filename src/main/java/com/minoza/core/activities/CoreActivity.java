/*
 * Shared behaviour for the app's activities: long toasts, a blocking loader dialog, inline loader
 * rows, hiding the soft keyboard, and passing exceptions to a common error display. A subclass
 * calls showLoaderDialog before a request and hideLoaderDialog after it, and hide can reach only
 * the dialog stored by the latest show.
 */
package com.minoza.core.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.dialogs.LoaderDialog_;
import com.zalveDor.libs.core.activities.AbstractActionBarActivity;

/**
 * Base of the app's screens: toasts, the loader dialog, inline loaders and the keyboard.
 */
public class CoreActivity extends AbstractActionBarActivity {

    /**
     * Holds only the latest loader, as in CoreDialog.
     */
    private LoaderDialog_ loaderDialog;

    protected void showToast(String msg) {
        // Prefixing an empty string turns a null message into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_LONG).show();
    }

    protected void showLoaderDialog(String tag) {
        loaderDialog = new LoaderDialog_();
        try {
            // show throws IllegalStateException once the fragment manager has saved its state; the
            // exception is caught, so in that case no loader appears.
            loaderDialog.show(getSupportFragmentManager(), tag);
        } catch (IllegalStateException ex) {
        }
    }

    protected void hideLoaderDialog() {
        // Null until the first showLoaderDialog, so hiding before any show does nothing.
        if (loaderDialog != null) {
            try {
                // A dismiss after state saving throws the same exception and is ignored in the
                // same way.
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
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onException(Exception exception) {
        // Exceptions reported through this callback go to the shared error helper, with this
        // activity as context.
        CommonMethodSUtil.showAppropriateError(this, exception);
    }
}
