/*
 * Holds the user parsed from the key user of a detail answer, as the same UserDetailObject type
 * that the sign-in and registration answers carry. Unknown keys are skipped when reading.
 */
package com.minoza.donate.userDetails.model;

import com.minoza.base.models.ResponsePayload;
import com.minoza.donate.home.model.UserDetailObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The user as the server keeps it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserDetailPayload extends ResponsePayload {

    private UserDetailObject user;

    public UserDetailObject getUser() {
        return user;
    }

    public void setUser(UserDetailObject user) {
        this.user = user;
    }
}
