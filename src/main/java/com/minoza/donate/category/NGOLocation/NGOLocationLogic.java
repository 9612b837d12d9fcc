/*
 * Contract for loading location data asynchronously into an NGOLocationDO and reporting it to a
 * ViewListener.
 */
package com.minoza.donate.category.NGOLocation;

import com.minoza.donate.category.NGOLocation.model.NGOLocationDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface NGOLocationLogic {

    void getLocation(NGOLocationDO locationDO, ViewListener<NGOLocationDO> viewListener);
}
