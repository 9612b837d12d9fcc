/*
 * Posts a clothes form through the shared CustomService and relays the outcome unchanged to the
 * caller's listener. The context it was built with is the only state it keeps.
 */
package com.minoza.donate.confirmation.clothesConfirmation;

import android.content.Context;

import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesDO;
import com.minoza.donate.confirmation.clothesConfirmation.model.ClothesFormDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class ClothesLogicImpl implements ClothesLogic {

    private Context context;

    public ClothesLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void postClothesData(ClothesFormDO clothesFormDO, final ViewListener<ClothesDO> viewListener) {
        // A new service is built for each call with the form itself, and the same form is passed
        // again as the post body. ClothesDO.class names the result type handed to onSuccess, and
        // both outcomes are forwarded as they arrive.
        CustomService service = new CustomServiceImpl(context, clothesFormDO);
        service.post(ClothesDO.class, clothesFormDO, new CustomRepoListener<ClothesDO>() {
            @Override
            public void onSuccess(ClothesDO response) {
                viewListener.onSuccess(response);
            }

            @Override
            public void onError(Exception error) {
                viewListener.onError(error);
            }
        });
    }
}
