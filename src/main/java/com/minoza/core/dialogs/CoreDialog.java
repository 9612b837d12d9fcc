/*
 * Gives dialog fragments shared helpers: a loader dialog shown and hidden through one field, long
 * toasts, focusing a view with the soft keyboard forced visible, and a garbage-collection hint on
 * low memory. Each show replaces loaderDialog, so hide dismisses only the latest loader, and
 * IllegalStateException from either fragment transaction is swallowed.
 */
package com.minoza.core.dialogs;

import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Core Dialog class
 */
public class CoreDialog extends AppCompatDialogFragment {

    protected LoaderDialog_ loaderDialog;

    /***
     * Handles the loading dialog
     */
    protected void showLoaderDialog(String tag) {
        loaderDialog = new LoaderDialog_();
        try {
            loaderDialog.show(getFragmentManager(), tag);
        }
        catch (IllegalStateException ex){}
    }

    protected void hideLoaderDialog() {
        if (loaderDialog != null) {
            try {
                loaderDialog.dismiss();
            }
            catch (IllegalStateException ex){}
        }
    }

    protected void showToast(String msg){
        // Prefixing an empty string turns a null message into the text "null" instead of throwing.
        Toast.makeText(getContext(), ""+msg, Toast.LENGTH_LONG).show();
    }

    protected void requestFocus(View view){
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }
}
