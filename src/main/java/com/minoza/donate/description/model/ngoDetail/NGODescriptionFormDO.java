/*
 * Request form for an NGO description, carrying the ngo_id that the request is posted with.
 */
package com.minoza.donate.description.model.ngoDetail;

import com.zalveDor.libs.core.models.BaseDO;

public class NGODescriptionFormDO extends BaseDO {

    private String ngo_id;

    public String getNgo_id() {
        return ngo_id;
    }

    public void setNgo_id(String ngo_id) {
        this.ngo_id = ngo_id;
    }
}
