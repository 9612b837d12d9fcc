/*
 * Implements each checkout operation as a POST through CustomServiceImpl and relays the repository
 * callback's success or error unchanged to the caller's ViewListener. A fresh service is built for
 * every call from the stored Context and the form, so calls share nothing but that Context. The
 * same form object is passed both to the service constructor and to post. Results arrive
 * asynchronously, so callers must act inside the listener rather than after the method returns.
 */
package com.minoza.donate.checkout;

import android.content.Context;

import com.minoza.donate.checkout.model.CheckoutDO;
import com.minoza.donate.checkout.model.CheckoutFormDO;
import com.minoza.donate.checkout.model.CheckoutResponseDO;
import com.minoza.donate.checkout.model.CheckoutResponseFormDO;
import com.minoza.donate.checkout.model.HashKeyFormDO;
import com.minoza.donate.checkout.model.HashKeyResponseDO;
import com.zalveDor.libs.core.repositories.CustomService;
import com.zalveDor.libs.core.repositories.CustomServiceImpl;
import com.zalveDor.libs.core.utils.Listeners.CustomRepoListener;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public class CheckoutLogicImpl implements CheckoutLogic {
    /**
     * Set once by the constructor and handed to every service this object builds; PaymentActivity
     * supplies its application context.
     */
    private Context context;

    public CheckoutLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getCheckoutData(CheckoutFormDO checkoutFormDO, final ViewListener<CheckoutDO> viewListener) {
        CustomService service = new CustomServiceImpl(context, checkoutFormDO);
        // The class argument matches the listener's type parameter, so the result reaches
        // onSuccess as a CheckoutDO.
        service.post(CheckoutDO.class, checkoutFormDO, new CustomRepoListener<CheckoutDO>() {
            @Override
            public void onSuccess(CheckoutDO checkoutDO) {
                viewListener.onSuccess(checkoutDO);
            }

            @Override
            public void onError(Exception e) {
                // Failures are passed on as the same Exception object, leaving the caller to
                // decide how to report them.
                viewListener.onError(e);
            }
        });
    }

    @Override
    public void postResponseData(CheckoutResponseFormDO checkoutResponseFormDO, final ViewListener<CheckoutResponseDO> viewListener) {
        CustomService service = new CustomServiceImpl(context, checkoutResponseFormDO);
        service.post(CheckoutResponseDO.class, checkoutResponseFormDO, new CustomRepoListener<CheckoutResponseDO>() {
            @Override
            public void onSuccess(CheckoutResponseDO checkoutResponseDO) {
                viewListener.onSuccess(checkoutResponseDO);
            }

            @Override
            public void onError(Exception e) {
                viewListener.onError(e);
            }
        });
    }

    @Override
    public void generateServerHashKey(HashKeyFormDO hashKeyFormDO, final ViewListener<HashKeyResponseDO> viewListener) {
        CustomService customService = new CustomServiceImpl(context, hashKeyFormDO);
        // Same POST-and-relay pattern as the other two operations, typed for the hash response.
        customService.post(HashKeyResponseDO.class, hashKeyFormDO, new CustomRepoListener<HashKeyResponseDO>() {
            @Override
            public void onSuccess(HashKeyResponseDO hashKeyResponseDO) {
                viewListener.onSuccess(hashKeyResponseDO);
            }

            @Override
            public void onError(Exception e) {
                viewListener.onError(e);
            }
        });
    }
}
