/*
 * Jackson 1 request body for setting a new password; the fields map to the JSON keys email, otp
 * and password, and null fields are omitted.
 */
package com.minoza.donate.forgetPassword.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Sets a new password; otp is the reset code that was sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ResetPasswordFormDO extends BaseDO {

    private String email;

    /**
     * Text, so a code with leading zeros, such as "0421", keeps them.
     */
    private String otp;

    /**
     * Sent exactly as set; this class does not change the value.
     */
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
