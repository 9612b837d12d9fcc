/*
 * Contract DescActivity uses to request NGO, fundraiser and disaster details. Each method takes a
 * form object carrying the id and post URL. It reports the parsed response through the listener's
 * onSuccess, or the failure through onError.
 */
package com.minoza.donate.description;

import com.minoza.donate.description.model.disasterDetail.DisasterDescriptionDO;
import com.minoza.donate.description.model.disasterDetail.DisasterDescriptionFormDO;
import com.minoza.donate.description.model.eventDetail.EventDescriptionDO;
import com.minoza.donate.description.model.eventDetail.EventDescriptionFormDO;
import com.minoza.donate.description.model.ngoDetail.NGODescriptionDO;
import com.minoza.donate.description.model.ngoDetail.NGODescriptionFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface DescriptionLogic {
    void getNGODescription(NGODescriptionFormDO ngoDescriptionFormDO, ViewListener<NGODescriptionDO> ngoDescriptionDOViewListener);

    void getEventDescription(EventDescriptionFormDO eventDescriptionFormDO, ViewListener<EventDescriptionDO> eventDescriptionDOViewListener);

    void getDisasterDescription(DisasterDescriptionFormDO disasterDescriptionFormDO, ViewListener<DisasterDescriptionDO> disasterDescriptionDOViewListener);
}
