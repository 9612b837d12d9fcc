/*
 * Holds the two values that end a user's session on one device. Jackson reads and writes them
 * under the keys user_id and user_deviceid, leaves out a null field when writing and skips unknown
 * keys when reading; the inherited address fields never enter the JSON.
 */
package com.minoza.donate.login.logoutModel;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Ends the session of a user on this device.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LogoutFormDO extends BaseDO {

    private String user_id;

    private String user_deviceid;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_deviceid() {
        return user_deviceid;
    }

    public void setUser_deviceid(String user_deviceid) {
        this.user_deviceid = user_deviceid;
    }
}
