package com.minoza.donate.List.eventList.model;

import com.minoza.donate.List.model.NGOObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A fundraiser: described like an NGO, with the id of the NGO that raises the money.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EventObject extends NGOObject {

    private String ngo_id;

    public String getNgo_id() {
        return ngo_id;
    }

    public void setNgo_id(String ngo_id) {
        this.ngo_id = ngo_id;
    }
}
