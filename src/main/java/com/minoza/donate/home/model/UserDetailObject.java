/*
 * Holds the user returned inside sign-in and sign-up answers. LoginActivity copies it field by
 * field into an AutoFillDO, a subclass of this one, before storing it as the profile.
 */
package com.minoza.donate.home.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A user as the server keeps it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserDetailObject {

    private String user_id;

    private String name;

    private String email;

    /**
     * May be null when the server sends no contact. onSignedIn checks for that before reading the
     * number.
     */
    private ContactObject contact;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ContactObject getContact() {
        return contact;
    }

    public void setContact(ContactObject contact) {
        this.contact = contact;
    }
}
