/*
 * Implements the list-fetch contract by passing each request object to a new CustomServiceImpl
 * built with the stored Context. Each method calls getAndSave with the expected response class and
 * forwards the success or error callback unchanged to the caller's ViewListener. The two methods
 * differ only in their types, and no state besides the Context is held between calls.
 */
package com.minoza.donate.List.eventList;

import android.content.Context;

import com.minoza.donate.List.eventList.disasterModel.DisasterListDO;
import com.minoza.donate.List.eventList.model.EventListDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class EventListLogicImpl implements EventListLogic {

    /**
     * Handed to every CustomServiceImpl created here and kept for this object's whole lifetime.
     */
    private Context context;

    public EventListLogicImpl(Context context) {
        this.context = context;
    }

    public void getEventList(EventListDO eventListDO, final ViewListener<EventListDO> viewListener) {
        // A new service is built for each call, wrapping this call's request object.
        CustomService customService = new CustomServiceImpl(context, eventListDO);
        // The class argument names the response type that onSuccess receives.
        customService.getAndSave(EventListDO.class, new CustomRepoListener<EventListDO>() {
            @Override
            public void onSuccess(EventListDO t) {
                viewListener.onSuccess(t);
            }

            @Override
            public void onError(Exception e) {
                viewListener.onError(e);
            }
        });
    }

    public void getDisasterList(DisasterListDO disasterListDO, final ViewListener<DisasterListDO> viewListener) {
        CustomService customService = new CustomServiceImpl(context, disasterListDO);
        customService.getAndSave(DisasterListDO.class, new CustomRepoListener<DisasterListDO>() {
            @Override
            public void onSuccess(DisasterListDO t) {
                viewListener.onSuccess(t);
            }

            @Override
            public void onError(Exception e) {
                viewListener.onError(e);
            }
        });
    }
}
