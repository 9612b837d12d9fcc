/*
 * Fragment that only inflates the fragment_pin_verification layout; its after-views hook is empty,
 * so it adds no behaviour.
 */
package com.minoza.donate.login.pinVerification;

import com.minoza.R;
import com.minoza.core.fragments.CoreFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_pin_verification)
public class PinVerificationFragment extends CoreFragment {


    @AfterViews
    void updateUI() {

    }
}
