/*
 * Holds the location list, which Jackson reads from the JSON field named message. Unknown fields
 * are ignored, and a null list is omitted on output.
 */
package com.minoza.donate.category.NGOLocation.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
public class NGOLocationPayload {

    private List<NGOLocationObject> message;

    public List<NGOLocationObject> getMessage() {
        return message;
    }

    public void setMessage(List<NGOLocationObject> message) {
        this.message = message;
    }
}
