/*
 * Response payload whose JSON properties disaster, fundraiser and categories map to lists through
 * the getters and setters; unknown properties are ignored and nulls are not written.
 */
package com.minoza.donate.home.model;

import com.minoza.base.models.ResponsePayload;
import com.minoza.donate.List.eventList.model.EventObject;
import com.minoza.donate.category.model.CategoryObject;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HomePayload extends ResponsePayload {

    private List<DisasterObject> disaster;
    /**
     * Holds EventObject from the event list package, a different type from the EventsObject that
     * FundraiserPagerAdapter takes, so these items need converting before that adapter can show
     * them.
     */
    private List<EventObject> fundraiser;
    private List<CategoryObject> categories;

    public List<DisasterObject> getDisaster() {
        return disaster;
    }

    public void setDisaster(List<DisasterObject> disaster) {
        this.disaster = disaster;
    }

    public List<EventObject> getFundraiser() {
        return fundraiser;
    }

    public void setFundraiser(List<EventObject> fundraiser) {
        this.fundraiser = fundraiser;
    }

    public List<CategoryObject> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryObject> categories) {
        this.categories = categories;
    }

}
