/*
 * Runs the forget and reset password requests. Each form is posted through a new CustomServiceImpl
 * built from the stored Context, and the reply or failure is passed unchanged to the caller's
 * ViewListener. The two methods differ only in their form and reply types.
 */
package com.minoza.donate.forgetPassword;

import android.content.Context;

import com.minoza.donate.forgetPassword.model.ForgetPasswordDO;
import com.minoza.donate.forgetPassword.model.ForgetPasswordFormDO;
import com.minoza.donate.forgetPassword.model.ResetPasswordDO;
import com.minoza.donate.forgetPassword.model.ResetPasswordFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class ForgetResetPasswordLogicImpl implements ForgetResetPasswordLogic {

    /**
     * Passed to each service; the fragments create this object with their own getContext().
     */
    private Context context;

    public ForgetResetPasswordLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void forgetPassword(final ForgetPasswordFormDO forgetPasswordFormDO, final ViewListener<ForgetPasswordDO> viewListener) {
        // A new service per call, so a forget request and a reset request share no service state.
        CustomService customService = new CustomServiceImpl(context, forgetPasswordFormDO);
        customService.post(ForgetPasswordDO.class, forgetPasswordFormDO, new CustomRepoListener<ForgetPasswordDO>() {
            @Override
            public void onSuccess(ForgetPasswordDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception exception) {
                viewListener.onError(exception);
            }
        });
    }

    @Override
    public void resetPasword(final ResetPasswordFormDO resetPasswordFormDO, final ViewListener<ResetPasswordDO> viewListener) {
        CustomService customService = new CustomServiceImpl(context, resetPasswordFormDO);
        // ResetPasswordDO.class tells the service how to read the reply, whose response message
        // ResetPasswordFragment then checks.
        customService.post(ResetPasswordDO.class, resetPasswordFormDO, new CustomRepoListener<ResetPasswordDO>() {
            @Override
            public void onSuccess(ResetPasswordDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception exception) {
                viewListener.onError(exception);
            }
        });
    }
}
