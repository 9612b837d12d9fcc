package com.minoza.donate.home;

import com.minoza.donate.home.model.HomeDO;
import com.minoza.donate.home.model.HomeFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

/**
 * interface providing the contract between Home Fragment and its data layer
 * this interface is the boundary crossing.
 * Its responsibility is to provide contract through implementing class for network call
 */

public interface HomeDataLogic {
    /**
     *
     * @param homeFormDO parameter in the network call which is specific to this fragment
     * @param viewListener a callback to the fragment for data recieved from server
     */
    void getHomeData(HomeFormDO homeFormDO, ViewListener<HomeDO> viewListener);
}
