/*
 * Request form for a disaster description, carrying the disaster_id that the request is posted
 * with.
 */
package com.minoza.donate.description.model.disasterDetail;

import com.zalveDor.libs.core.models.BaseDO;

public class DisasterDescriptionFormDO extends BaseDO {

    private String disaster_id;

    public String getDisaster_id() {
        return disaster_id;
    }

    public void setDisaster_id(String disaster_id) {
        this.disaster_id = disaster_id;
    }
}
