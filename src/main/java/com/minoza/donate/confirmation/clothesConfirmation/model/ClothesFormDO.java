/*
 * Request body for a clothes pick-up: who asks, how to reach them, where to collect, and how many
 * items. Every field is text, and null fields are dropped from the JSON, so the server gets only
 * the fields that were set.
 */
package com.minoza.donate.confirmation.clothesConfirmation.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Clothes pick-up request; city and state are location ids.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ClothesFormDO extends BaseDO {

    private String user_id;

    /**
     * Plain text; this class checks no format.
     */
    private String phone_number;

    private String address;

    /**
     * Held as text here, while AddressObject keeps the pin code as an int, so a leading zero
     * survives in this request.
     */
    private String pin_code;

    private String city;

    private String state;

    /**
     * Item count as text, for example "5"; no range is checked here.
     */
    private String cloth_no;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPin_code() {
        return pin_code;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCloth_no() {
        return cloth_no;
    }

    public void setCloth_no(String cloth_no) {
        this.cloth_no = cloth_no;
    }
}
