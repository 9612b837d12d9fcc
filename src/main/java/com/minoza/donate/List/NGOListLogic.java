/*
 * Declares the asynchronous NGO list request, whose result or error is delivered to the given
 * listener.
 */
package com.minoza.donate.List;

import com.minoza.donate.List.model.NGOListDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface NGOListLogic {
    public void getNGOList(NGOListFormDO ngoListFormDO,ViewListener<NGOListDO> viewListener);
}
