/*
 * Contract for sending a clothes form asynchronously and reporting the returned ClothesDO or the
 * failure through the given ViewListener.
 */
package com.minoza.donate.confirmation.clothesConfirmation;

import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesDO;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface ClothesLogic {
    void postClothesData(ClothesFormDO clothesFormDO,ViewListener<ClothesDO> viewListener);
}
