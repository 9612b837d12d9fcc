/*
 * Sends the NGO list request as a POST through the shared service and relays the outcome, so
 * callers deal only with the ViewListener.
 */
package com.minoza.donate.List;

import android.content.Context;

import com.minoza.donate.List.model.NGOListDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class NGOListLogicImpl implements NGOListLogic {

    private Context context;

    public NGOListLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getNGOList(NGOListFormDO ngoListFormDO, final ViewListener<NGOListDO> viewListener) {
        // A new service is created for each request; the form object is passed both to its
        // constructor and to post.
        CustomService service = new CustomServiceImpl(this.context, ngoListFormDO);
        service.post(NGOListDO.class, ngoListFormDO, new CustomRepoListener<NGOListDO>() {
            @Override
            public void onSuccess(NGOListDO responseDO) {
                // Both callbacks pass the service's result or exception on unchanged; nothing here
                // filters them or switches threads.
                viewListener.onSuccess(responseDO);
            }

            @Override
            public void onError(Exception exception) {
                viewListener.onError(exception);
            }
        });
    }
}
