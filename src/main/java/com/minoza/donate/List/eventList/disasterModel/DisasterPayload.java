/*
 * Jackson-bound body of a disaster-list response: a message string and a list of DisasterObject
 * items. Unknown properties are ignored on read, and null fields are left out on write.
 */
package com.minoza.donate.List.eventList.disasterModel;

import com.minoza.donate.home.model.DisasterObject;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DisasterPayload {
    private String message;
    /**
     * Stays null when the JSON has no disasters key, so check it before iterating.
     */
    private List<DisasterObject> disasters;

    /**
     * @return The disasters
     */
    public List<DisasterObject> getDisasters() {
        return disasters;
    }

    /**
     * @param disasters The disasters
     */
    public void setDisasters(List<DisasterObject> disasters) {
        this.disasters = disasters;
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
