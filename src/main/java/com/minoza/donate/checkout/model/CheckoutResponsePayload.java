/*
 * Payload typed into CheckoutResponseDO that carries only the server's response message under the
 * response_message key, with unknown keys ignored and a null message omitted when written.
 */
package com.minoza.donate.checkout.model;

import com.minoza.base.models.ResponseMessage;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CheckoutResponsePayload {
    private ResponseMessage response_message;


    public ResponseMessage getResponse_message() {
        return response_message;
    }

    public void setResponse_message(ResponseMessage response_message) {
        this.response_message = response_message;
    }
}
