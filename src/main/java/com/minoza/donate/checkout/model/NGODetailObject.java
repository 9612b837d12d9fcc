/*
 * Jackson 1 bean for the NGO inside a checkout reply. Besides id, name and cover image it carries
 * key and mid, which the other NGO beans here lack. Unknown keys are skipped, so extra NGO fields
 * in the reply are ignored.
 */
package com.minoza.donate.checkout.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The NGO a payment goes to, with its PayUmoney merchant key and id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGODetailObject {

    /**
     * Read from the key _id through get_id and set_id.
     */
    private String _id;

    private String name;

    private String cover_image;

    private String key;

    private String mid;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
