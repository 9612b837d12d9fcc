/*
 * Payload of an NGO description reply, holding the single NGOObject it describes; JSON fields
 * other than ngo are ignored, and a null ngo is left out when written.
 */
package com.minoza.donate.description.model.ngoDetail;

import com.minoza.donate.List.model.NGOObject;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGODescriptionPayload {

    private NGOObject ngo;

    public NGOObject getNgo() {
        return ngo;
    }

    public void setNgo(NGOObject ngo) {
        this.ngo = ngo;
    }
}
