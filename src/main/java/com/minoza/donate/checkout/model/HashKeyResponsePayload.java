/*
 * Hash endpoint reply: the inherited message plus the computed hash under the key hash.
 */
package com.minoza.donate.checkout.model;

import com.minoza.base.models.ResponsePayload;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The hash the server computed for a payment.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HashKeyResponsePayload extends ResponsePayload {

    /**
     * Null when the reply has no hash key.
     */
    private String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
