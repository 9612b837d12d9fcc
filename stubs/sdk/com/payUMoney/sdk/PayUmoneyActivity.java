// Stand-in for the PayUmoney payment screen (the payment service can't be reached here): shows the
// payment asked for and always answers unpaid, RESULT_CANCELED.
package com.payUMoney.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PayUmoneyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        TextView text = new TextView(this);
        text.setText("PayUmoney\nAmount: " + getIntent().getDoubleExtra("amount", 0)
                + "\nTransaction: " + getIntent().getStringExtra("txnid")
                + "\nPayments can't be made here; press back to return unpaid.");
        setContentView(text);
    }
}
