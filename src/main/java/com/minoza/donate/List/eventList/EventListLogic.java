/*
 * Contract for fetching the event list and the disaster list. Each call takes a request object and
 * reports either the fetched result or an error through a ViewListener.
 */
package com.minoza.donate.List.eventList;

import com.minoza.donate.List.eventList.disasterModel.DisasterListDO;
import com.minoza.donate.List.eventList.model.EventListDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface EventListLogic {
    void getEventList(EventListDO eventListDO, ViewListener<EventListDO> viewListener);
    void getDisasterList(DisasterListDO disasterListDO, ViewListener<DisasterListDO> viewListener);
}
