/*
 * Response wrapper whose body is an NGOListPayload. Unknown JSON fields are ignored and null
 * fields are not written.
 */
package com.minoza.donate.List.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGOListDO extends BaseDO<NGOListPayload>{
}
