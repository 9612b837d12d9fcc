/*
 * Jackson-mapped response envelope for the clothes post, typed with ClothesPayload; unknown JSON
 * fields are ignored and nulls are omitted when written.
 */
package com.minoza.donate.confirmation.clothesConfirmation.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ClothesDO extends BaseDO<ClothesPayload> {
}
