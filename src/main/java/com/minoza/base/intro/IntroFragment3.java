/*
 * The last walkthrough page, shown by its generated IntroFragment3_ at position 2, where the done
 * button replaces next and skip.
 */
package com.minoza.base.intro;

import android.support.v4.app.Fragment;

import com.minoza.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_intro_fragment3)
public class IntroFragment3 extends Fragment {

    public IntroFragment3() {
        // Required empty public constructor
    }

}
