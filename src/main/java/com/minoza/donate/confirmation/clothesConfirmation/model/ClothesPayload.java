/*
 * Payload carried inside ClothesDO that holds only the server's response message.
 * ClothesConfirmationFragment reads its status to choose between the success view and the failure
 * view.
 */
package com.minoza.donate.confirmation.clothesConfirmation.model;

import com.minoza.base.models.ResponseMessage;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ClothesPayload {

    private ResponseMessage response_message;

    public ResponseMessage getResponse_message() {
        return response_message;
    }

    public void setResponse_message(ResponseMessage response_message) {
        this.response_message = response_message;
    }
}
