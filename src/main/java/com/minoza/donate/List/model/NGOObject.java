/*
 * Jackson 1 bean for one NGO as the server sends it; EventObject extends it with ngo_id. Unknown
 * JSON keys are skipped on reading, and null fields are dropped on writing. The nested address and
 * location are read into their own beans.
 */
package com.minoza.donate.List.model;

import com.minoza.donate.description.model.AddressObject;
import com.minoza.donate.description.model.LocationObject;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * An NGO; the detail fields come only with the detail request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGOObject {

    /**
     * Read from and written to the key _id through get_id and set_id.
     */
    private String _id;

    private String name;

    private String short_description;

    private String cover_image;

    private String description;

    /**
     * Null, not an empty list, when the reply has no photos key.
     */
    private List<String> photos;

    private AddressObject address;

    /**
     * The coordinates are text, so a caller must parse them to floats before passing them to
     * CalculateDistance.
     */
    private LocationObject location;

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

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public AddressObject getAddress() {
        return address;
    }

    public void setAddress(AddressObject address) {
        this.address = address;
    }

    public LocationObject getLocation() {
        return location;
    }

    public void setLocation(LocationObject location) {
        this.location = location;
    }
}
