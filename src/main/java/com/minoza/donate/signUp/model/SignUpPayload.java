/*
 * Registration answer as Jackson reads it: the new user comes from the key user, as the same
 * UserDetailObject type that the sign-in and user detail answers use. Unknown keys are skipped.
 */
package com.minoza.donate.signUp.model;

import com.minoza.base.models.ResponsePayload;
import com.minoza.donate.home.model.UserDetailObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Answer to a registration: the new user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SignUpPayload extends ResponsePayload {

    private UserDetailObject user;

    public UserDetailObject getUser() {
        return user;
    }

    public void setUser(UserDetailObject user) {
        this.user = user;
    }
}
