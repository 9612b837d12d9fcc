package com.zalveDor.libs.core.models;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Base of every request and response model. A request carries the address it goes to (postURL for
 * a POST, getURL for a GET); those two are never sent. A response carries its parsed payload in
 * response.
 */
public class BaseDO<T> {

    private String postURL;
    private String getURL;
    private T response;

    @JsonIgnore
    public String getPostURL() {
        return postURL;
    }

    @JsonIgnore
    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    @JsonIgnore
    public String getGetURL() {
        return getURL;
    }

    @JsonIgnore
    public void setGetURL(String getURL) {
        this.getURL = getURL;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
