/*
 * Category list reply: the inherited message plus the list under the key categories.
 */
package com.minoza.donate.category.model;

import com.minoza.base.models.ResponsePayload;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Categories of NGOs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CategoryPayload extends ResponsePayload {

    /**
     * Null, not an empty list, when the key is missing, so callers check for both.
     */
    private List<CategoryObject> categories;

    public List<CategoryObject> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryObject> categories) {
        this.categories = categories;
    }
}
