/*
 * Jackson 1 bean for one category row: id, display name and cover image, with unknown keys skipped
 * on reading.
 */
package com.minoza.donate.category.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * A category of NGOs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CategoryObject {

    /**
     * Read from the key _id through get_id and set_id.
     */
    private String _id;

    private String name;

    /**
     * Null when the reply omits it.
     */
    private String cover_image;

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
}
