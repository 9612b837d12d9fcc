package com.minoza.donate.home;

import android.content.Context;

import com.minoza.donate.home.model.HomeDO;
import com.minoza.donate.home.model.HomeFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

/**
 * Class to make network call
 */

public class HomeDataLogicImpl implements HomeDataLogic {

    // Context for network call
    private Context context;

    /**
     * Constructor
     * @param context
     */
    public HomeDataLogicImpl(Context context) {
        // Held for every request; each getHomeData call builds a new CustomServiceImpl with it.
        this.context = context;
    }

    /**
     *
     * @param homeFormDO parameter in the network call which is specific to this fragment
     * @param viewListener a callback to the fragment for data recieved from server
     */
    @Override
    public void getHomeData(HomeFormDO homeFormDO, final ViewListener<HomeDO> viewListener) {
        // The same form goes to the constructor and to post, so its post URL must be set before
        // this call.
        CustomService customService = new CustomServiceImpl(context, homeFormDO);
        customService.post(HomeDO.class, homeFormDO, new CustomRepoListener<HomeDO>() {
            @Override
            public void onSuccess(HomeDO value) {
                // Results and errors pass straight through; null handling is left to the listener.
                viewListener.onSuccess(value);
            }

            @Override
            public void onError(Exception exception) {
                viewListener.onError(exception);
            }
        });
    }
}
