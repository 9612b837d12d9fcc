/*
 * Jackson-mapped holder for a list of events, a list of disasters and user details, bound through
 * its getters and setters as the JSON properties events, disasters and userdetails. Unknown JSON
 * properties are ignored when reading, and null fields are left out when writing.
 */
package com.minoza.donate.home.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HomeObjectDO {

    private List<EventsObject> events;
    private List<DisasterObject> disasters;
    private UserDetailObject userdetails;

    public UserDetailObject getUserdetails() {
        return userdetails;
    }

    public void setUserdetails(UserDetailObject userdetails) {
        this.userdetails = userdetails;
    }


    public List<EventsObject> getEvents() {
        return events;
    }

    public void setEvents(List<EventsObject> events) {
        this.events = events;
    }

    public List<DisasterObject> getDisasters() {
        return disasters;
    }

    public void setDisasters(List<DisasterObject> disasters) {
        this.disasters = disasters;
    }
}
