/*
 * Jackson-bound body of an NGO-list response, holding a list of NGOObject entries and a message
 * string.
 */
package com.minoza.donate.List.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGOListPayload {

    /**
     * Bound to the JSON key ngo through getNgo and setNgo. It stays null when that key is missing.
     */
    private List<NGOObject> ngo;
    private String message;

    /**
     * @return The ngo
     */
    public List<NGOObject> getNgo() {
        return ngo;
    }

    /**
     * @param ngo The ngo
     */
    public void setNgo(List<NGOObject> ngo) {
        this.ngo = ngo;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
