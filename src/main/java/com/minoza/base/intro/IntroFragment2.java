/*
 * A walkthrough page with no logic; its generated subclass IntroFragment2_ is what the pager shows
 * at position 1.
 */
package com.minoza.base.intro;

import android.support.v4.app.Fragment;

import com.minoza.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_intro_fragment2)
public class IntroFragment2 extends Fragment {

    public IntroFragment2() {
        // Required empty public constructor
    }

}
