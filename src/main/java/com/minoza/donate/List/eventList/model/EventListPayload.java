/*
 * Jackson-bound body of an event-list response, holding a message string and a list of EventObject
 * entries.
 */
package com.minoza.donate.List.eventList.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EventListPayload {
    private String message;
    /**
     * Filled from the JSON key fundraisers, taken from the getter and setter names. It stays null
     * when that key is absent.
     */
    private List<EventObject> fundraisers;

    /**
     * @return The fundraisers
     */
    public List<EventObject> getFundraisers() {
        return fundraisers;
    }

    /**
     * @param fundraisers The fundraisers
     */
    public void setFundraisers(List<EventObject> fundraisers) {
        this.fundraisers = fundraisers;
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
