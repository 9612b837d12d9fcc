/*
 * Request form for an event description, carrying the fundraiser_id that the request is posted
 * with.
 */
package com.minoza.donate.description.model.eventDetail;

import com.zalveDor.libs.core.models.BaseDO;

public class EventDescriptionFormDO extends BaseDO {

    private String fundraiser_id;

    public String getFundraiser_id() {
        return fundraiser_id;
    }

    public void setFundraiser_id(String fundraiser_id) {
        this.fundraiser_id = fundraiser_id;
    }
}
