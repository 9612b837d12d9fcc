/*
 * Jackson 1 request body for a PAN update; fields left null are omitted from the JSON. Each key
 * comes from its getter, so getUser_id is sent as user_id, underscore kept.
 */
package com.minoza.core.dialogs.panModel;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * PAN update: the number and the photo of the card as Base64 JPEG.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PanDialogFormDO extends BaseDO {

    private String user_id;

    private String pan_number;

    private String pan_image;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public String getPan_image() {
        return pan_image;
    }

    public void setPan_image(String pan_image) {
        this.pan_image = pan_image;
    }
}
