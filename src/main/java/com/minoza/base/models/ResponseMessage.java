/*
 * Jackson 1 bean for a server reply with a status and a message. Unknown reply keys are skipped on
 * reading, and null fields are left out on writing.
 */
package com.minoza.base.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Outcome of a stored request: status is "Success" when it was kept.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ResponseMessage {

    private String status;

    /**
     * Null when the reply has no message key.
     */
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
