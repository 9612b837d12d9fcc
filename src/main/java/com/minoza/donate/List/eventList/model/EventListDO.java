/*
 * Response wrapper whose body is an EventListPayload. Unknown JSON fields are skipped on read and
 * null fields are omitted on write.
 */
package com.minoza.donate.List.eventList.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EventListDO extends BaseDO<EventListPayload> {
}
