/*
 * Form for signing in through a Google account, holding e-mail, display name, token and device id
 * as strings under the keys email, name, auth_token and user_deviceid. Jackson drops whichever of
 * them is null when writing and skips unknown keys when reading. The inherited postURL and getURL
 * are never part of the JSON.
 */
package com.minoza.donate.login.model.googleLogin;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Sign-in with a Google account; the server finds or creates the user by e-mail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class GoogleLoginFormDO extends BaseDO {

    private String email;

    private String name;

    private String auth_token;

    /**
     * Same key as in the logout form, so one device id value serves both requests.
     */
    private String user_deviceid;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getUser_deviceid() {
        return user_deviceid;
    }

    public void setUser_deviceid(String user_deviceid) {
        this.user_deviceid = user_deviceid;
    }
}
