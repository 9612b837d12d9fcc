/*
 * Jackson 1 bean for the address nested in NGOObject: city, state and country as text, and the pin
 * code as a number.
 */
package com.minoza.donate.description.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Postal address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AddressObject {

    private String city;

    private String state;

    private String country;

    /**
     * Primitive int, so a missing pin code reads as 0, and display code must treat 0 as absent.
     */
    private int pin_code;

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getPin_code() {
        return pin_code;
    }

    public void setPin_code(int pin_code) {
        this.pin_code = pin_code;
    }
}
