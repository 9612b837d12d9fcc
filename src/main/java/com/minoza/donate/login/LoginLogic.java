package com.minoza.donate.login;

import com.minoza.donate.login.logoutModel.LogoutDO;
import com.minoza.donate.login.logoutModel.LogoutFormDO;
import com.minoza.donate.login.model.LoginDO;
import com.minoza.donate.login.model.LoginFormDO;
import com.minoza.donate.login.model.UpdateFormDO;
import com.minoza.donate.login.model.UpdatePhoneNumberDO;
import com.minoza.donate.login.model.googleLogin.GoogleLoginFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Each call sends a form object and later hands the listener either the typed response or an
 * error. login and googleLogin both produce LoginDO.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public interface LoginLogic {
    void login(LoginFormDO loginFormDO, ViewListener<LoginDO> viewListener);
    void update(UpdateFormDO updateFormDO, ViewListener<UpdatePhoneNumberDO> viewListener);
    void logout(LogoutFormDO logoutFormDO, ViewListener<LogoutDO> viewListener);
    void googleLogin(GoogleLoginFormDO googleLoginFormDO, ViewListener<LoginDO> viewListener);
}
