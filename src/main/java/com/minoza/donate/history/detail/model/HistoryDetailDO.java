package com.minoza.donate.history.detail.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * POJO extending {@link BaseDO} with the payload of the history detail response
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HistoryDetailDO extends BaseDO<HistoryDetailPayload>{
}
