/*
 * Carries out login, profile update, logout and Google login by posting the given form object
 * through a CustomService. The outcome is handed on to the caller's ViewListener. All four methods
 * work the same way: a new CustomServiceImpl is made from the stored context and the form, the
 * form is posted along with the expected response class, and the success value or error is passed
 * on as it is.
 */
package com.minoza.donate.login;

import android.content.Context;

import com.minoza.donate.login.logoutModel.LogoutDO;
import com.minoza.donate.login.logoutModel.LogoutFormDO;
import com.minoza.donate.login.model.LoginDO;
import com.minoza.donate.login.model.LoginFormDO;
import com.minoza.donate.login.model.UpdateFormDO;
import com.minoza.donate.login.model.UpdatePhoneNumberDO;
import com.minoza.donate.login.model.googleLogin.GoogleLoginFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LoginLogicImpl implements LoginLogic{

    /**
     * Given to each CustomServiceImpl; it is kept for as long as this object lives.
     */
    private Context context;

    public LoginLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void login(LoginFormDO loginFormDO, final ViewListener<LoginDO> viewListener) {
        // A new service is made for each call, so calls share no request state.
        CustomService service = new CustomServiceImpl(context, loginFormDO);
        // The class argument sets the type that the response is decoded into before it reaches
        // onSuccess.
        service.post(LoginDO.class, loginFormDO, new CustomRepoListener<LoginDO>() {
            @Override
            public void onSuccess(LoginDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                // Errors are passed on unchanged; callers handle them.
                viewListener.onError(error);
            }
        });
    }

    @Override
    public void update(UpdateFormDO updateFormDO, final ViewListener<UpdatePhoneNumberDO> viewListener) {

        CustomService service = new CustomServiceImpl(context, updateFormDO);
        // Only update decodes into UpdatePhoneNumberDO; the login paths decode into LoginDO.
        service.post(UpdatePhoneNumberDO.class, updateFormDO, new CustomRepoListener<UpdatePhoneNumberDO>() {
            @Override
            public void onSuccess(UpdatePhoneNumberDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }

    @Override
    public void logout(LogoutFormDO logoutFormDO, final ViewListener<LogoutDO> viewListener) {

        CustomService service = new CustomServiceImpl(context, logoutFormDO);
        // Logout follows the same post-and-relay path, with LogoutDO as the result type.
        service.post(LogoutDO.class, logoutFormDO, new CustomRepoListener<LogoutDO>() {
            @Override
            public void onSuccess(LogoutDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }

    @Override
    public void googleLogin(GoogleLoginFormDO googleLoginFormDO, final ViewListener<LoginDO> viewListener) {

        CustomService service = new CustomServiceImpl(context, googleLoginFormDO);
        // Decoded into LoginDO like login, so both flows share one response type.
        service.post(LoginDO.class, googleLoginFormDO, new CustomRepoListener<LoginDO>() {
            @Override
            public void onSuccess(LoginDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }
}
