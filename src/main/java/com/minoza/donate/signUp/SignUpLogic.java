/*
 * Contract for posting a sign-up form and reporting the SignUpDO result or an error to a
 * ViewListener.
 */
package com.minoza.donate.signUp;

import com.minoza.donate.signUp.model.SignUpDO;
import com.minoza.donate.signUp.model.SignUpFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface SignUpLogic {

    public void postSignUpForm(SignUpFormDO signUpFormDO, ViewListener<SignUpDO> listener);
}
