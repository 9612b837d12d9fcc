/*
 * Disaster detail reply: a single disaster under the key disaster, read into DisasterObject. It
 * has no inherited message field, so a message key is ignored.
 */
package com.minoza.donate.description.model.disasterDetail;

import com.minoza.donate.home.model.DisasterObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * One disaster.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DisasterDescriptionPayload {

    /**
     * Null when the key is absent.
     */
    private DisasterObject disaster;

    public DisasterObject getDisaster() {
        return disaster;
    }

    public void setDisaster(DisasterObject disaster) {
        this.disaster = disaster;
    }
}
