/*
 * Fundraiser detail reply: one fundraiser under the key fundraiser, read into EventObject, so it
 * carries every NGO field plus ngo_id. It does not extend ResponsePayload, so a message key is
 * skipped.
 */
package com.minoza.donate.description.model.eventDetail;

import com.minoza.donate.List.eventList.model.EventObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One fundraiser.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EventDescriptionPayload {

    private EventObject fundraiser;

    public EventObject getFundraiser() {
        return fundraiser;
    }

    public void setFundraiser(EventObject fundraiser) {
        this.fundraiser = fundraiser;
    }
}
