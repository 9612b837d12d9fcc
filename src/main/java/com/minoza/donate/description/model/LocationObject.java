/*
 * Jackson 1 bean for the coordinates nested in NGOObject, with unknown keys skipped.
 */
package com.minoza.donate.description.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Latitude and longitude in degrees, as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class LocationObject {

    /**
     * Must be parsed before use with CalculateDistance, for example Float.parseFloat("12.97")
     * gives 12.97f; a null value throws NullPointerException and malformed text throws
     * NumberFormatException.
     */
    private String latitude;

    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
