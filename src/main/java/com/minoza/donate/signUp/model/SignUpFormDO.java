/*
 * Registration form holding name, email, password, phone_number and user_deviceid as strings,
 * which Jackson writes under those same keys. A field left null is dropped from the JSON rather
 * than sent as null, so a form whose phone number was never set has no phone_number key at all.
 */
package com.minoza.donate.signUp.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Registration of a new user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SignUpFormDO extends BaseDO {

    private String name;

    private String email;

    /**
     * Plain text like the other fields; it goes into the JSON body exactly as set.
     */
    private String password;

    private String phone_number;

    private String user_deviceid;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getUser_deviceid() {
        return user_deviceid;
    }

    public void setUser_deviceid(String user_deviceid) {
        this.user_deviceid = user_deviceid;
    }
}
