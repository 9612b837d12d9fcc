/*
 * Response type for an NGO description: a BaseDO whose payload is NGODescriptionPayload, ignoring
 * unknown JSON fields and leaving out nulls when written.
 */
package com.minoza.donate.description.model.ngoDetail;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGODescriptionDO extends BaseDO<NGODescriptionPayload> {
}
