/*
 * BaseDO typed to UserDetailPayload; Jackson ignores unknown JSON properties when reading and
 * leaves out null fields when writing.
 */
package com.minoza.donate.userDetails.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserDetailDO extends BaseDO<UserDetailPayload> {
}
