package com.minoza.donate.login.logoutModel;

import com.minoza.base.models.ResponsePayload;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Answer to a log out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LogoutPayload extends ResponsePayload {
}
