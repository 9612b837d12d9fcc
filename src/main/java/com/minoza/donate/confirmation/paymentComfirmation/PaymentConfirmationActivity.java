/*
 * Screen that shows a finished payment's transaction ID and amount, both read as strings from the
 * launching intent. onCreate pulls them from the "id" and "amt" extras before the layout's views
 * are bound. updateUI then copies them into the two text views, and the done button behaves like
 * Back.
 */
package com.minoza.donate.confirmation.paymentComfirmation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.core.activities.CoreActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.payment_confirmation_activity)
public class PaymentConfirmationActivity extends CoreActivity {


    @ViewById(R.id.trans_id)
    TextView txtTransID;

    @ViewById(R.id.amount)
    TextView txtAmount;

    private String transactionID;

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String amount;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which setText shows as empty text. Any values given through
        // the setters before this point are overwritten here.
        Intent i = getIntent();
        transactionID = i.getStringExtra("id");
        amount = i.getStringExtra("amt");


    }

    @AfterViews
    void updateUI() {
        txtAmount.setText(amount);
        txtTransID.setText(transactionID);
    }

    @Click(R.id.done_button)
    void onDoneClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }
}
