/*
 * Implements SignUpLogic by posting the form through a CustomServiceImpl built anew on each call.
 * The repository callback's success object or exception is passed to the caller's ViewListener
 * unchanged.
 */
package com.minoza.donate.signUp;

import android.content.Context;

import com.minoza.donate.signUp.model.SignUpDO;
import com.minoza.donate.signUp.model.SignUpFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class SignUpLoginImpl implements SignUpLogic {

    private Context context;

    public SignUpLoginImpl(Context context) {
        this.context = context;
    }

    @Override
    public void postSignUpForm(SignUpFormDO signUpFormDO, final ViewListener<SignUpDO> listener) {
        // The service is built for this single call from the held context and the form.
        CustomService service = new CustomServiceImpl(context, signUpFormDO);
        // SignUpDO.class is passed alongside the form; the results reach the caller only through
        // this callback.
        service.post(SignUpDO.class, signUpFormDO, new CustomRepoListener<SignUpDO>() {
            @Override
            public void onSuccess(SignUpDO baseDO) {
                listener.onSuccess(baseDO);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }
}
