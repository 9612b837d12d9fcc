package com.minoza.core.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.minoza.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * Spinner shown over the screen while a request runs; only its owner dismisses it.
 */
@EFragment(R.layout.loader_dialog)
public class LoaderDialog extends CoreDialog {

    @AfterViews
    void updateUI() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }
}
