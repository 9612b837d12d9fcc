/*
 * Carries the login form values as a Jackson-mapped object on the raw BaseDO type. Jackson derives
 * property names from the getters, so getAuth_token maps to auth_token and the JSON keys match the
 * field names as written. Unknown incoming keys are ignored, and null fields are omitted when the
 * object is written.
 */
package com.minoza.donate.login.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LoginFormDO extends BaseDO{

    /**
     * Each field stays null until its setter runs, and null fields are left out of the written
     * JSON.
     */
    private String email;
    private String password;
    private String auth_token;
    private String user_deviceid;
    private String auth_method;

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
    public String getAuth_method() {
        return auth_method;
    }

    public void setAuth_method(String auth_method) {
        this.auth_method = auth_method;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
