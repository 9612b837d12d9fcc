/*
 * Jackson-mapped holder for a single payment_hash string; unknown JSON fields are ignored and a
 * null hash is left out when serialized.
 */
package com.minoza.donate.checkout.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HashKeyObject {
    private String payment_hash;

    public String getPayment_hash() {
        return payment_hash;
    }

    public void setPayment_hash(String payment_hash) {
        this.payment_hash = payment_hash;
    }
}
