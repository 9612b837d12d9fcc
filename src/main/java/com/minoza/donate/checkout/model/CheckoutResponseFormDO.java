/*
 * Jackson-mapped form with three string properties, ngo_id, userid and raw_data, exposed through
 * plain getters and setters whose underscored names keep the JSON keys identical to the fields; it
 * extends BaseDO without a type argument, unlike the other envelopes here.
 */
package com.minoza.donate.checkout.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CheckoutResponseFormDO extends BaseDO {
    private String ngo_id;

    private String userid;

    private String raw_data;


    public String getRaw_data() {
        return raw_data;
    }

    public void setRaw_data(String raw_data) {
        this.raw_data = raw_data;
    }


    public String getNgo_id() {
        return ngo_id;
    }

    public void setNgo_id(String ngo_id) {
        this.ngo_id = ngo_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
