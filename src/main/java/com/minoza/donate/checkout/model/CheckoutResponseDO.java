/*
 * Jackson-mapped checkout response envelope typed with CheckoutResponsePayload; unknown JSON
 * fields are ignored and nulls are omitted on output.
 */
package com.minoza.donate.checkout.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CheckoutResponseDO extends BaseDO<CheckoutResponsePayload> {
}
