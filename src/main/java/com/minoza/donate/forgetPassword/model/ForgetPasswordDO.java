/*
 * Typed wrapper tying BaseDO to the forgot-password payload; Jackson skips unknown JSON fields and
 * leaves null fields out when writing.
 */
package com.minoza.donate.forgetPassword.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)

public class ForgetPasswordDO extends BaseDO<ForgetPasswordPayload> {
}
