/*
 * Jackson 1 request body for checkout; fields left null are dropped from the JSON, and each key
 * matches its field name, underscores included.
 */
package com.minoza.donate.checkout.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Checkout request: the NGO and what the donation is for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CheckoutFormDO extends BaseDO {

    private String ngo_id;

    /**
     * Either type field may stay null and is then omitted from the request.
     */
    private String type_id;

    private String type_name;

    public String getNgo_id() {
        return ngo_id;
    }

    public void setNgo_id(String ngo_id) {
        this.ngo_id = ngo_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
