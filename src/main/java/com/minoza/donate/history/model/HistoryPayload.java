/*
 * Adds the user's donation list to the common response fields. The list is null, not empty, when
 * the server sends no donations key, so callers check before using it.
 */
package com.minoza.donate.history.model;

import com.minoza.base.models.ResponsePayload;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Donations of a user, oldest first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HistoryPayload extends ResponsePayload {

    private List<DonationsObject> donations;

    public List<DonationsObject> getDonations() {
        return donations;
    }

    public void setDonations(List<DonationsObject> donations) {
        this.donations = donations;
    }
}
