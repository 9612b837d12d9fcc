/*
 * Implements UserDetailLogic by posting the form through a CustomServiceImpl created on each call.
 * The repository callback's response or exception is forwarded unchanged to the caller's
 * ViewListener.
 */
package com.minoza.donate.userDetails;

import android.content.Context;

import com.minoza.donate.userDetails.model.UserDetailDO;
import com.minoza.donate.userDetails.model.UserDetailFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class UserDetailLogicImpl implements UserDetailLogic {

    private Context context;

    public UserDetailLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void doUserDetailNetworkCall(UserDetailFormDO userDetailFormDO, final ViewListener<UserDetailDO> listener) {
        // A fresh service is built from the held context and this form on every call.
        CustomService service = new CustomServiceImpl(context, userDetailFormDO);
        // UserDetailDO.class is passed with the form; results reach the caller only through this
        // callback.
        service.post(UserDetailDO.class, userDetailFormDO, new CustomRepoListener<UserDetailDO>() {
            @Override
            public void onSuccess(UserDetailDO response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }
}
