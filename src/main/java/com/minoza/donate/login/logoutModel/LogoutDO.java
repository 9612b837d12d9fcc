/*
 * Jackson-mapped logout response: BaseDO typed with LogoutPayload, ignoring unknown JSON fields on
 * read and leaving out null fields on write.
 */
package com.minoza.donate.login.logoutModel;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LogoutDO extends BaseDO<LogoutPayload>{

}
