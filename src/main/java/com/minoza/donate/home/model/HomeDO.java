/*
 * Binds HomePayload as the payload type of BaseDO; Jackson skips unknown JSON properties and omits
 * nulls when writing.
 */
package com.minoza.donate.home.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HomeDO extends BaseDO<HomePayload> {

}
