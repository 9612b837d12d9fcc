/*
 * Loads location data the same way CategoryLogicImpl loads categories: the request object goes to
 * CustomServiceImpl's getAndSave with NGOLocationDO as the result type. Both outcomes are passed
 * unchanged to the caller's ViewListener.
 */
package com.minoza.donate.category.NGOLocation;

import android.content.Context;

import com.minoza.donate.category.NGOLocation.model.NGOLocationDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class NGOLocationLogicImpl implements NGOLocationLogic {

    private Context context;

    public NGOLocationLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getLocation(NGOLocationDO locationDO, final ViewListener<NGOLocationDO> viewListener) {
        // A fresh service is created for each call and built from the stored context and this
        // request object.
        CustomService customService = new CustomServiceImpl(context, locationDO);
        customService.getAndSave(NGOLocationDO.class, new CustomRepoListener<NGOLocationDO>() {
            @Override
            public void onSuccess(NGOLocationDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }
}
