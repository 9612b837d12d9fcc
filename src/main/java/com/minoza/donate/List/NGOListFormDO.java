/*
 * Jackson 1 request body naming one category; a null id is left out of the JSON.
 */
package com.minoza.donate.List;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * NGO list request for one category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class NGOListFormDO extends BaseDO {

    /**
     * Sent under the key category_id, taken from the getter's name.
     */
    private String category_id;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
