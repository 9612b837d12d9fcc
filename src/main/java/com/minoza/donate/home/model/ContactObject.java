/*
 * The number is a primitive long, so an absent key leaves 0 and NON_NULL never omits it. Leading
 * zeros of a number cannot be kept.
 */
package com.minoza.donate.home.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Contact of a user; phone_number is 0 when none is known.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ContactObject {

    private long phone_number;

    public long getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(long phone_number) {
        this.phone_number = phone_number;
    }
}
