/*
 * Sign-up response model: a BaseDO carrying a SignUpPayload, serialised without null fields and
 * read with unknown JSON properties ignored.
 */
package com.minoza.donate.signUp.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignUpDO extends BaseDO<SignUpPayload> {
}
