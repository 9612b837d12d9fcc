/*
 * A walkthrough page with no logic of its own; the adapter shows its generated IntroFragment1_ at
 * position 0.
 */
package com.minoza.base.intro;

import android.support.v4.app.Fragment;

import com.minoza.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_intro_fragment1)
public class IntroFragment1 extends Fragment {

    public IntroFragment1() {
        // Required empty public constructor
    }
}
