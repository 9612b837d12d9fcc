/*
 * Sends the PAN form as a POST through the library's CustomService, asking it to parse the reply
 * into PanDO, and relays the outcome unchanged to the caller's listener. A new service is built on
 * each call from the stored context and the form, on which the caller has already set the post
 * URL.
 */
package com.minoza.core.dialogs;

import android.content.Context;

import com.minoza.core.dialogs.panModel.PanDO;
import com.minoza.core.dialogs.panModel.PanDialogFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

/**
 * Logic layer for uploading the PAN details of the user
 */
public class PanLogicImpl implements PanLogic {

    private Context context;

    /**
     * The context is kept for the service that each uploadPanPhoto call creates.
     */
    public PanLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void uploadPanPhoto(PanDialogFormDO panDialogFormDO, final ViewListener<PanDO> viewListener) {
        CustomService customService = new CustomServiceImpl(context, panDialogFormDO);

        // Results are passed through without checks, so a null response reaches the view listener
        // as null and error handling is left to the caller.
        customService.post(PanDO.class, panDialogFormDO, new CustomRepoListener<PanDO>() {
            @Override
            public void onSuccess(PanDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });

    }
}
