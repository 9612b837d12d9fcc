/*
 * Declares three asynchronous checkout operations, each taking a request form and reporting its
 * typed result or failure through a ViewListener instead of returning a value.
 */
package com.minoza.donate.checkout;

import com.minoza.donate.checkout.model.CheckoutDO;
import com.minoza.donate.checkout.model.CheckoutFormDO;
import com.minoza.donate.checkout.model.CheckoutResponseDO;
import com.minoza.donate.checkout.model.CheckoutResponseFormDO;
import com.minoza.donate.checkout.model.HashKeyFormDO;
import com.minoza.donate.checkout.model.HashKeyResponseDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface CheckoutLogic {

    void getCheckoutData(CheckoutFormDO formDO, ViewListener<CheckoutDO> listener);

    void postResponseData(CheckoutResponseFormDO formDO, ViewListener<CheckoutResponseDO> listener);

    /**
     * PaymentActivity attaches the returned hash to its payment parameters before starting the
     * payment SDK.
     */
    void generateServerHashKey(HashKeyFormDO hashKeyFormDO, ViewListener<HashKeyResponseDO> listener);
}
