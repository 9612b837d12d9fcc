/*
 * Contract for the two password requests: asking for a reset to be sent to an email, and setting a
 * new password with the code that arrived. Each reports back through the given ViewListener.
 */
package com.minoza.donate.forgetPassword;

import com.minoza.donate.forgetPassword.model.ForgetPasswordDO;
import com.minoza.donate.forgetPassword.model.ForgetPasswordFormDO;
import com.minoza.donate.forgetPassword.model.ResetPasswordDO;
import com.minoza.donate.forgetPassword.model.ResetPasswordFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface ForgetResetPasswordLogic {

    void forgetPassword (ForgetPasswordFormDO forgetPasswordFormDO, ViewListener<ForgetPasswordDO> viewListener);

    void resetPasword (ResetPasswordFormDO resetPasswordFormDO, ViewListener<ResetPasswordDO> viewListener);

}
