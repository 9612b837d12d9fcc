/*
 * Checkout reply: the inherited message plus the NGO under the key ngo, read into NGODetailObject.
 */
package com.minoza.donate.checkout.model;

import com.minoza.base.models.ResponsePayload;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The NGO a donation goes to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CheckoutPayload extends ResponsePayload {

    /**
     * Null when the reply has no ngo key.
     */
    private NGODetailObject ngo;

    public NGODetailObject getNgo() {
        return ngo;
    }

    public void setNgo(NGODetailObject ngo) {
        this.ngo = ngo;
    }
}
