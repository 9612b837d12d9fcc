/*
 * Adds the payment list of one transaction to the common ResponsePayload fields. When the JSON has
 * no payments key the list stays null rather than empty, so readers check before iterating.
 */
package com.minoza.donate.history.detail.model;

import com.minoza.base.models.ResponsePayload;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Payments of one transaction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HistoryDetailPayload extends ResponsePayload {

    private List<HistoryDetailObject> payments;

    public List<HistoryDetailObject> getPayments() {
        return payments;
    }

    public void setPayments(List<HistoryDetailObject> payments) {
        this.payments = payments;
    }
}
