package com.minoza.base.intro.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.minoza.base.intro.IntroFragment1_;
import com.minoza.base.intro.IntroFragment2_;
import com.minoza.base.intro.IntroFragment3_;

public class CustomPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the cases in getItem; with 3, positions run from 0 to 2.
     */
    private static int NUM_ITEMS = 3;

    public CustomPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps each returned fragment in the manager and reuses it, so each
        // page is built once per manager.
        switch (position) {
            case 0: // Fragment # 0 - This will show IntroFragment1
                return new IntroFragment1_();
            case 1: // Fragment # 1 - This will show IntroFragment2
                return new IntroFragment2_();
            case 2: // Fragment # 2 - This will show IntroFragment3
                return new IntroFragment3_();
            // Out-of-range positions fall back to the first page instead of returning null.
            default:
                return new IntroFragment1_();
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }
}
