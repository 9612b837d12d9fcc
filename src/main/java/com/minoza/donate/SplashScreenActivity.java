/*
 * Splash screen that, once its views are bound, requests home data from the network, sending the
 * saved user id if one exists. On success it caches the response and opens the intro on first run
 * or the home screen otherwise, then finishes itself. On a server error or with no network it only
 * shows a toast and stays on the splash screen.
 */
package com.minoza.donate;

import android.content.Intent;
import android.util.Log;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.intro.IntroActivity_;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.category.CategoryLogicImpl;
import com.minoza.donate.category.model.CategoryDO;
import com.minoza.donate.home.HomeActivity_;
import com.minoza.donate.home.HomeDataLogicImpl;
import com.minoza.donate.home.model.HomeDO;
import com.minoza.donate.home.model.HomeFormDO;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Splash screen Activity
 */
@EActivity(R.layout.activity_splash_screen)
public class SplashScreenActivity extends CoreActivity{

    /**
     * Tag for the debug log written when no user id is available.
     */
    private String TAG = SplashScreenActivity.class.getSimpleName();
    private HomeDataLogicImpl homeDataLogic;
    private CategoryDO categoryDO;
    private CategoryLogicImpl categoryLogic;


    @AfterViews
    void updateUI(){
        try {
            doHomeScreenNetwork();

        }catch (NullPointerException e){
            FirebaseCrash.report(new NullPointerException("splash screen user id not found"));
        }
    }

    //network call for home screen
    private void doHomeScreenNetwork()throws NullPointerException{
        // With no network, no request is made and only a toast is shown.
        if(CommonMethodSUtil.isNetworkAvailable(getApplicationContext())){
            HomeFormDO homeFormDO =new HomeFormDO();
            try {
                // getUserProfileData returns null when no profile is stored, and a null id makes
                // isEmpty throw; both NullPointerExceptions land in the catch below. The request
                // then goes out without a user id, and an empty id is likewise not set.
                String id = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getUser_id();
                if (!id.isEmpty()) homeFormDO.setUserid(id);
            }catch (NullPointerException e){
                Log.d(TAG, "doHomeScreenNetwork: id error");
            }
            homeFormDO.setPostURL(UrlConstants.TESTINGHOMEAPI);

            // Kept in a field so that onDestroy can null it, which makes the callbacks below
            // ignore responses that arrive after the activity is gone.
            homeDataLogic = new HomeDataLogicImpl(getApplicationContext());
            homeDataLogic.getHomeData(homeFormDO, new ViewListener<HomeDO>() {
                @Override
                public void onSuccess(HomeDO response) {
                    if (homeDataLogic != null) {
                        startHomeScreen(response);
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (homeDataLogic != null) {
                        // The toast only tells the user; this code makes no new request.
                        showToast(getString(R.string.server_error)+" Trying again");
                    }
                }
            });
        }else{
            showToast(getString(R.string.no_internet_error));
        }
    }

    private void startHomeScreen(HomeDO response) {
        // The response is cached first so that the next screens can read it through getHomeData.
        SharedPreferenceInfoUtil.storeHomeData(getApplicationContext(),response);
        // Until addScreenSlidePref stores the flag, or if it cannot be read, the intro opens
        // instead of the home screen.
        if(!SharedPreferenceInfoUtil.isIntroShown(getApplicationContext())){
            Intent intent = new Intent(getApplicationContext(), IntroActivity_.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish();
        }else{
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity_.class);
            startActivity(intent);
            finish();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that a late network callback sees null and does
        // nothing.
        homeDataLogic = null;
        super.onDestroy();
    }
}
