/*
 * Holds one event entry of the home data: its id, display name and file path. It is read from JSON
 * with unknown keys skipped.
 */
package com.minoza.donate.home.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * An event of the home data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class EventsObject {

    /**
     * A primitive int, so an entry without event_id reads as 0 rather than null, and 0 is always
     * written out.
     */
    private int event_id;

    private String event_name;

    private String filepath;

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
