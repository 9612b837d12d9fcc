/*
 * Response type for a disaster description: a BaseDO whose payload is DisasterDescriptionPayload,
 * ignoring unknown JSON fields and leaving out nulls when written.
 */
package com.minoza.donate.description.model.disasterDetail;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DisasterDescriptionDO extends BaseDO<DisasterDescriptionPayload> {
}
