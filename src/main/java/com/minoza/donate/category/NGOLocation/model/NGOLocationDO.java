/*
 * Response wrapper whose payload is an NGOLocationPayload. Unknown JSON fields are ignored, and
 * null fields are left out when serialised.
 */
package com.minoza.donate.category.NGOLocation.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class NGOLocationDO extends BaseDO<NGOLocationPayload> {
}
