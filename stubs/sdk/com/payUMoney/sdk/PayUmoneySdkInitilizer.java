// Stand-in for the PayUmoney SDK (not served; the payment service can't be reached here): opens
// PayUmoneyActivity, which answers unpaid.
package com.payUMoney.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Only the amount, transaction id and merchant hash reach the payment screen. The builder's phone,
 * e-mail, key, merchant id, URLs, udf values and debug flag are stored but read by nothing, unlike
 * the PayUmoney SDK, which sends the payment's details to its service.
 */
public class PayUmoneySdkInitilizer {

    public static final int PAYMENT_REQUEST_CODE = 1001;

    public static void startPaymentActivityForResult(Activity activity, PaymentParam paymentParam) {
        Intent intent = new Intent(activity, PayUmoneyActivity.class);
        intent.putExtra("amount", paymentParam.builder.getAmount());
        intent.putExtra("txnid", paymentParam.builder.getTnxId());
        intent.putExtra("hash", paymentParam.merchantHash);
        activity.startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    public static class PaymentParam {
        private final Builder builder;
        private String merchantHash;

        private PaymentParam(Builder builder) {
            this.builder = builder;
        }

        public void setMerchantHash(String merchantHash) {
            this.merchantHash = merchantHash;
        }

        public static class Builder {
            private double amount;
            private String tnxId, phone, productName, firstName, email, sUrl, fUrl;
            private String udf1, udf2, udf3, udf4, udf5, key, merchantId;
            private boolean isDebug;

            public Builder setAmount(double amount) { this.amount = amount; return this; }
            public Builder setTnxId(String tnxId) { this.tnxId = tnxId; return this; }
            public Builder setPhone(String phone) { this.phone = phone; return this; }
            public Builder setProductName(String productName) { this.productName = productName; return this; }
            public Builder setFirstName(String firstName) { this.firstName = firstName; return this; }
            public Builder setEmail(String email) { this.email = email; return this; }
            public Builder setsUrl(String sUrl) { this.sUrl = sUrl; return this; }
            public Builder setfUrl(String fUrl) { this.fUrl = fUrl; return this; }
            public Builder setUdf1(String udf1) { this.udf1 = udf1; return this; }
            public Builder setUdf2(String udf2) { this.udf2 = udf2; return this; }
            public Builder setUdf3(String udf3) { this.udf3 = udf3; return this; }
            public Builder setUdf4(String udf4) { this.udf4 = udf4; return this; }
            public Builder setUdf5(String udf5) { this.udf5 = udf5; return this; }
            public Builder setIsDebug(boolean isDebug) { this.isDebug = isDebug; return this; }
            public Builder setKey(String key) { this.key = key; return this; }
            public Builder setMerchantId(String merchantId) { this.merchantId = merchantId; return this; }

            public double getAmount() { return amount; }
            public String getTnxId() { return tnxId; }
            public String getProductName() { return productName; }
            public String getFirstName() { return firstName; }
            public String getEmail() { return email; }
            public String getUdf1() { return udf1; }
            public String getUdf2() { return udf2; }
            public String getUdf3() { return udf3; }
            public String getUdf4() { return udf4; }
            public String getUdf5() { return udf5; }

            public PaymentParam build() {
                return new PaymentParam(this);
            }
        }
    }
}
