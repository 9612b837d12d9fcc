package com.minoza.donate.forgetPassword.model;

import com.minoza.base.models.ResponsePayload;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Answer to a reset code request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ForgetPasswordPayload extends ResponsePayload {
}
