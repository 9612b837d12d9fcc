/*
 * Shows a swipeable walkthrough of fragment pages with a dot indicator, and swaps the bottom
 * controls between next/skip and done when the user reaches the last page. After the views are
 * injected, updateUI hides done and calls setViewPager, which attaches the adapter, the page
 * listener and the indicator. The click handlers read customPagerAdapter, so they depend on that
 * setup having run first. Skip and done both record a preference through SharedPreferenceInfoUtil
 * and replace this activity with the home screen.
 */
package com.minoza.base.intro;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.base.intro.adapter.CustomPagerAdapter;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.home.HomeActivity_;

import me.relex.circleindicator.CircleIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_intro)
public class IntroActivity extends CoreActivity {

    /**
     * These views are injected by AndroidAnnotations from the activity_intro layout and stay null
     * until then, so use them only from updateUI onward.
     */
    @ViewById(R.id.view_pager) ViewPager viewPager;
    @ViewById(R.id.indicator) CircleIndicator circleIndicator;
    @ViewById(R.id.next) ImageView next;
    @ViewById(R.id.skip) TextView skip;
    @ViewById(R.id.done) TextView done;
    @ViewById(R.id.bottom_view) FrameLayout bottomView;
    /**
     * Created in setViewPager; onNextClick and the page listener read its page count.
     */
    private CustomPagerAdapter customPagerAdapter;

    @AfterViews
    void updateUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }

        done.setVisibility(View.GONE);

        //custom view pager and its indicator
        setViewPager();

    }

    @Click(R.id.next)
    void onNextClick() {
        // This advances only while a further page exists. With three pages, index 1 moves to 2,
        // but at index 2 the check 3 > 3 fails and the toast shows "Finished2" instead of moving.
        if (customPagerAdapter.getCount() > viewPager.getCurrentItem() + 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        else
            showToast("Finished" + viewPager.getCurrentItem());
    }

    @Click(R.id.skip)
    void onSkipClick() {
        startHomeActivity();
    }

    @Click(R.id.done)
    void onDoneClick() {
        startHomeActivity();
    }

    /**
     * The preference is stored before the home screen starts, and finish() takes the intro off the
     * back stack so Back from home does not return here.
     */
    private void startHomeActivity() {
        SharedPreferenceInfoUtil.addScreenSlidePref(getApplicationContext());
        Intent intent = new Intent(this, HomeActivity_.class);
        startActivity(intent);
        finish();
    }

    private void setViewPager() {
        customPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(customPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the screen. Done therefore appears only
                // once the last page is fully reached, and it disappears as soon as a swipe back
                // from that page begins.
                if (position == customPagerAdapter.getCount() - 1) {
                    done.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    skip.setVisibility(View.GONE);
                } else {
                    skip.setVisibility(View.VISIBLE);
                    done.setVisibility(View.GONE);
                    next.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        circleIndicator.setViewPager(viewPager);
    }

}
