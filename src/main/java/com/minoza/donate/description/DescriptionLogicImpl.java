/*
 * Fetches NGO, event and disaster descriptions by posting a request form and passing the parsed
 * reply to a caller's ViewListener. Each of the three methods builds a fresh CustomServiceImpl
 * from the stored Context and the form. It asks that service to post the form and read the reply
 * as the matching description class, then forwards onSuccess or onError unchanged. No state is
 * kept between calls apart from the Context, so calls can overlap and each listener hears only
 * about its own request.
 */
package com.minoza.donate.description;

import android.content.Context;

import com.minoza.donate.description.model.disasterDetail.DisasterDescriptionDO;
import com.minoza.donate.description.model.disasterDetail.DisasterDescriptionFormDO;
import com.minoza.donate.description.model.eventDetail.EventDescriptionDO;
import com.minoza.donate.description.model.eventDetail.EventDescriptionFormDO;
import com.minoza.donate.description.model.ngoDetail.NGODescriptionDO;
import com.minoza.donate.description.model.ngoDetail.NGODescriptionFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class DescriptionLogicImpl implements DescriptionLogic {

    /**
     * Context handed to every CustomServiceImpl this object creates; it is set once in the
     * constructor.
     */
    private Context context;

    public DescriptionLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getNGODescription(NGODescriptionFormDO ngoDescriptionFormDO, final ViewListener<NGODescriptionDO> viewListener) {
        // The form goes both to the service constructor and to post, so one object supplies both
        // the request setup and the body.
        CustomService customService = new CustomServiceImpl(context, ngoDescriptionFormDO);
        // The class argument tells the service what type to read the reply as; here
        // NGODescriptionDO, whose payload holds an NGOObject.
        customService.post(NGODescriptionDO.class, ngoDescriptionFormDO, new CustomRepoListener<NGODescriptionDO>() {
            @Override
            public void onSuccess(NGODescriptionDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception exception) {
                // Failures pass through as the same Exception, not retried or wrapped.
                viewListener.onError(exception);
            }
        });
    }

    @Override
    public void getEventDescription(final EventDescriptionFormDO eventDescriptionFormDO, final ViewListener<EventDescriptionDO> viewListener) {
        CustomService customService = new CustomServiceImpl(context, eventDescriptionFormDO);
        customService.post(EventDescriptionDO.class, eventDescriptionFormDO, new CustomRepoListener<EventDescriptionDO>() {
            @Override
            public void onSuccess(EventDescriptionDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception exception) {
                viewListener.onError(exception);
            }
        });
    }

    @Override
    public void getDisasterDescription(final DisasterDescriptionFormDO disasterDescriptionFormDO, final ViewListener<DisasterDescriptionDO> viewListener) {
        CustomService customService = new CustomServiceImpl(context, disasterDescriptionFormDO);
        // Same flow as the NGO request, with the reply read as DisasterDescriptionDO.
        customService.post(DisasterDescriptionDO.class, disasterDescriptionFormDO, new CustomRepoListener<DisasterDescriptionDO>() {
            @Override
            public void onSuccess(DisasterDescriptionDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception exception) {
                viewListener.onError(exception);
            }
        });
    }
}
