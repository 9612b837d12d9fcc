/*
 * Donation payment screen: onCreate reads the NGO id, type and tag from the intent plus the stored
 * user profile, and once views are bound a checkout request loads the NGO's image, name and
 * details. Pay Now checks the amount, requiring the PAN dialog to report a selection for amounts
 * above 50000, then makePayment builds PayUmoney parameters from the NGO details and asks the
 * server for a hash. With a successful hash the SDK payment screen starts, and onActivityResult
 * opens the confirmation screen on success or reports failures. ngoDetailObject and onPanSelected
 * are the state that gates payment.
 */
package com.minoza.donate.checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.activities.CoreActivity;
import com.minoza.core.dialogs.PanDialog;
import com.minoza.core.dialogs.PanDialog_;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.checkout.model.CheckoutDO;
import com.minoza.donate.checkout.model.CheckoutFormDO;
import com.minoza.donate.checkout.model.HashKeyFormDO;
import com.minoza.donate.checkout.model.HashKeyResponseDO;
import com.minoza.donate.checkout.model.NGODetailObject;
import com.minoza.donate.confirmation.paymentComfirmation.PaymentConfirmationActivity_;
import com.minoza.donate.description.DescActivity_;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;
import com.payUMoney.sdk.PayUmoneySdkInitilizer;

import io.smooch.ui.ConversationActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_payment)
public class PaymentActivity extends CoreActivity implements PanDialog.onDialogInteractionListener {

    /**
     * Log tag for the payment result messages in onActivityResult.
     */
    public static final String TAG = "PaymentActivity";

    public String userMobileNumber = "";
    public String userEmail = "";
    /**
     * Shown in the tag view and forwarded to the description screen; onCreate ends up taking it
     * from the "TAG" extra.
     */
    public String DTAG = "";
    /**
     * NGO id from the "ngoid" extra, sent in the checkout request and to the description screen.
     */
    String id;
    /**
     * Null until the checkout request succeeds; makePayment refuses to run while it is null
     * because it supplies the key, merchant id and udf2.
     */
    private NGODetailObject ngoDetailObject;
    /**
     * type and typeID come from intent extras and are sent both in the checkout request and as
     * udf5 and udf4 of the payment.
     */
    private String type;
    private String typeID;

    @ViewById(R.id.amount)
    EditText amount;
    @ViewById(R.id.tag)
    TextView tag;
    @ViewById(R.id.ngo_name)
    TextView ngoName;
    @ViewById(R.id.ngo_image)
    ImageView ngoImage;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.linear_layout)
    LinearLayout linear_layout;
    /**
     * Set only through onDialogDismiss; while false, amounts above 50000 reopen the PAN dialog
     * instead of paying.
     */
    private boolean onPanSelected = false;
    private static final long MENU_DELAY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("ngoid");
        AutoFillDO vo = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext());
        // The stored profile must have a non-null phone number and email, since both are trimmed
        // here.
        userMobileNumber = vo.getPhoneNumber().trim();
        userEmail = vo.getEmail().trim();
        DTAG = SharedPreferenceInfoUtil.getTAG(getApplicationContext());
        DTAG = intent.getStringExtra("TAG");
        typeID = intent.getStringExtra("typeId");
        type = intent.getStringExtra("type");

    }

    @AfterViews
    void updateUI() {
        // Paired with the DESTROYED event sent from onDestroy.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders
                .EventBuilder()
                .setCategory("ACTIVITY")
                .setAction("OPENED")
                .setLabel("PAYMENT ACTIVITY")
                .build());
        tag.setText(DTAG.trim());

        // Any toolbar setup error is caught and ignored so the checkout request below still runs.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Payment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {

        }
        // Runs only after views are bound because the success callback writes into ngoImage and
        // ngoName.
        doCheckoutDataNetworkCall();
    }

    @Click(R.id.ngo_image)
    void onImageClick() {
        // Opens the description screen for the same NGO in description-only mode.
        Intent intent = new Intent(this, DescActivity_.class);
        intent.putExtra("descriptionID", id);
        intent.putExtra("isEvent", false);
        intent.putExtra("isDisaster", false);
        intent.putExtra("isOnlyDescription", true);
        intent.putExtra("TAG", DTAG);
        startActivity(intent);
    }

    @Click(R.id.chat_now)
    void onChatnowClick() {
        ConversationActivity.show(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = false;

        switch (item.getItemId()) {
            // The toolbar's Up arrow behaves like Back.
            case android.R.id.home:
                onBackPressed();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    private void doCheckoutDataNetworkCall() {
        // Offline, the loader is never shown; the user gets a toast and the failure is reported to
        // crash reporting.
        if (CommonMethodSUtil.isNetworkAvailable(getApplicationContext())) {
            // Both callbacks below hide this loader, so it cannot stay up after a reply.
            showLoaderDialog("loader");
            CheckoutFormDO checkoutFormDO = new CheckoutFormDO();
            checkoutFormDO.setPostURL(UrlConstants.TESTINGCHECKOUTDETAIL);
            checkoutFormDO.setNgo_id(id);
            checkoutFormDO.setType_id(typeID);
            checkoutFormDO.setType_name(type);
            CheckoutLogicImpl checkoutLogicImpl = new CheckoutLogicImpl(getApplicationContext());
            checkoutLogicImpl.getCheckoutData(checkoutFormDO, new ViewListener<CheckoutDO>() {
                @Override
                public void onSuccess(CheckoutDO checkoutDO) {
                    // A null result still hides the loader but leaves ngoDetailObject null, so a
                    // later Pay Now only shows the server error toast.
                    if (checkoutDO != null) {
                        Glide.with(PaymentActivity.this.getApplicationContext()).load(checkoutDO.getResponse().getNgo().getCover_image())
                                .into(ngoImage);
                        ngoName.setText(checkoutDO.getResponse().getNgo().getName().trim());
                        // Kept for makePayment, which reads the key, merchant id and NGO id from
                        // it.
                        ngoDetailObject = checkoutDO.getResponse().getNgo();
                    }
                    hideLoaderDialog();
                }

                @Override
                public void onError(Exception e) {
                    hideLoaderDialog();
                    showToast(getString(R.string.server_error));
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
            FirebaseCrash.report(new Exception("checkout network api failure"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the PAN dialog's picture results on to the dialog.
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to the PayUmoney payment started in
        // calculateServerSideHashAndInitiatePayment are handled; any other request code goes no
        // further than super.
        if (requestCode == PayUmoneySdkInitilizer.PAYMENT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.i(TAG, "Success - Payment ID : " + data.getStringExtra("paymentId"));
                String paymentId = data.getStringExtra("paymentId");
                // The amount is re-read from the field when the result arrives, so the
                // confirmation shows what the field holds at that moment.
                startSuccessActivity(paymentId, amount.getText().toString());
            } else if ((resultCode == RESULT_CANCELED)) {
                Log.i(TAG, "failure");
            } else if (resultCode == 90) {
                Log.i("app_activity", "failure");
                if (data != null && !data.getStringExtra("result").equals("cancel")) {
                    showDialogMessage(getString(R.string.something_went_wrong) + " Please try again.");
                }
            } else if (resultCode == 8) {
                Log.i(TAG, "User returned without login");
            }
        }
    }
    /**
     * Plain status dialog whose only button dismisses it.
     */
    private void showDialogMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Status");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    /**
     * Builds the PayUmoney parameters from the stored profile, the NGO's key and merchant id and
     * the typed amount, then hands them on for server-side hashing; nothing is charged here.
     */
    public void makePayment() {
        // Without the NGO's checkout details, which hold its key, there is nothing to pay.
        if (ngoDetailObject == null) {
            showToast(getString(R.string.server_error));
            return;
        }
        String phone = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getPhoneNumber();
        String productName = "minoza";
        String firstName = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getName();
        // Fixed prefix plus current milliseconds, e.g. millis 123 gives "0nf7123".
        String txnId = "0nf7" + System.currentTimeMillis();
        String email = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getEmail();
        String sUrl = "https://203.0.113.10/api/payment/success";
        String fUrl = "https://203.0.113.10/api/payment/failure";
        // The five udf values are source, NGO id, user id, type id and type name; the hash request
        // below copies the same values from the builder.
        String udf1 = "app";
        String udf2 = ngoDetailObject.get_id();
        String udf3 = SharedPreferenceInfoUtil.getUserProfileData(getApplicationContext()).getUser_id();
        String udf4 = typeID;
        String udf5 = type;
        boolean isDebug = false;
        String key = ngoDetailObject.getKey();
        String merchantId = ngoDetailObject.getMid();
        PayUmoneySdkInitilizer.PaymentParam.Builder builder = new PayUmoneySdkInitilizer.PaymentParam.Builder();
        // Float.valueOf throws on non-numeric text; payNowClick only gets here after
        // Integer.valueOf has accepted the same trimmed text.
        builder.setAmount(Float.valueOf(amount.getText().toString().trim()))
                .setTnxId(txnId)
                .setPhone(phone)
                .setProductName(productName)
                .setFirstName(firstName)
                .setEmail(email)
                .setsUrl(sUrl)
                .setfUrl(fUrl)
                .setUdf1(udf1)
                .setUdf2(udf2)
                .setUdf3(udf3)
                .setUdf4(udf4)
                .setUdf5(udf5)
                .setIsDebug(isDebug)
                .setKey(key)
                .setMerchantId(merchantId);

        // The built parameters still lack the merchant hash, which is set only after the server
        // replies.
        PayUmoneySdkInitilizer.PaymentParam paymentParam = builder.build();

        // The builder is passed as well because its getters supply every field of the hash
        // request.
        calculateServerSideHashAndInitiatePayment(paymentParam, builder);
    }

    /**
     * This method generates hash from server.
     *
     * @param paymentParam payments params used to pass to server to generate hash.
     */
    private void calculateServerSideHashAndInitiatePayment(final PayUmoneySdkInitilizer.PaymentParam paymentParam, final PayUmoneySdkInitilizer.PaymentParam.Builder builder) {
        // Offline, only a toast is shown and the payment SDK is never started.
        if (CommonMethodSUtil.isNetworkAvailable(getApplicationContext())) {
            HashKeyFormDO hashKeyFormDO = new HashKeyFormDO();
            hashKeyFormDO.setPostURL(UrlConstants.TESTINGSERVERSIDEHASHKEY);
            hashKeyFormDO.setAmount(String.valueOf(builder.getAmount()));
            hashKeyFormDO.setEmail(builder.getEmail());
            hashKeyFormDO.setFirstname(builder.getFirstName());
            hashKeyFormDO.setUdf1(builder.getUdf1());
            hashKeyFormDO.setUdf2(builder.getUdf2());
            hashKeyFormDO.setUdf3(builder.getUdf3());
            hashKeyFormDO.setUdf4(builder.getUdf4());
            hashKeyFormDO.setUdf5(builder.getUdf5());
            hashKeyFormDO.setTxnid(builder.getTnxId());
            hashKeyFormDO.setProductinfo(builder.getProductName());
            CheckoutLogicImpl logic = new CheckoutLogicImpl(getApplicationContext());
            logic.generateServerHashKey(hashKeyFormDO, new ViewListener<HashKeyResponseDO>() {
                @Override
                public void onSuccess(HashKeyResponseDO hashKeyResponseDO) {
                    if (hashKeyResponseDO != null) {
                        // Only an exact "Success" message starts payment; any other message is
                        // shown as a toast and the flow stops there.
                        if (hashKeyResponseDO.getResponse().getMessage().equals("Success")) {
                            Log.i("app_activity", "Server calculated Hash :  " + hashKeyResponseDO.getResponse().getHash());
                            // The hash must be on the parameters before the SDK screen starts, as
                            // the SDK receives only paymentParam.
                            paymentParam.setMerchantHash(hashKeyResponseDO.getResponse().getHash());
                            // The SDK's reply comes back to onActivityResult under
                            // PAYMENT_REQUEST_CODE.
                            PayUmoneySdkInitilizer.startPaymentActivityForResult(PaymentActivity.this, paymentParam);
                        } else {
                            Toast.makeText(PaymentActivity.this.getApplicationContext(), hashKeyResponseDO.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    // Shows the exception's own message to the user and reports a fixed message to
                    // crash reporting.
                    Toast.makeText(PaymentActivity.this.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    FirebaseCrash.report(new Exception("server hash network api failure"));
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * Sends the SDK payment id and the amount text to the confirmation screen as "id" and "amt".
     */
    private void startSuccessActivity(String id, String amt) {
        Intent intent = new Intent(this, PaymentConfirmationActivity_.class);
        intent.putExtra("id", id);
        intent.putExtra("amt", amt);
        startActivity(intent);
    }


    /**
     * Runs on every edit of the amount; Integer.valueOf throws NumberFormatException for text that
     * is not a whole number within int range.
     */
    @TextChange(R.id.amount)
    void onTextChange(TextView amountView) {
        if (amountView.getText().toString().length() > 0) {
            // The limit is strict: 50000 passes, while 50001 opens the PAN dialog on each edit
            // until the dialog reports a selection.
            if (Integer.valueOf(amountView.getText().toString()) > 50000) {
                if (!onPanSelected) {
                    PanDialog_ dialog = new PanDialog_();
                    dialog.setContext(this.getApplicationContext());
                    // The activity receives the dialog's outcome through onDialogDismiss.
                    dialog.setOnDialogInteractionListener(this);
                    dialog.show(this.getSupportFragmentManager(), "pan dialog");
                }
            }
        }
    }

    @Click(R.id.payNow)
    void payNowClick() {
        // An empty or blank amount does nothing; up to 50000 pays directly; above 50000 pays only
        // once onPanSelected is true, otherwise the PAN dialog opens again.
        if(amount.getText().toString().trim().length() > 0){
            if(Integer.valueOf(amount.getText().toString().trim()) > 50000){
                if(!onPanSelected){
                    PanDialog_ dialog = new PanDialog_();
                    dialog.setContext(this.getApplicationContext());
                    dialog.setOnDialogInteractionListener(this);
                    dialog.show(this.getSupportFragmentManager(), "pan dialog");
                }else{
                    makePayment();
                }
            }else{
                makePayment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the OPENED event sent from updateUI.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders
                .EventBuilder()
                .setCategory("ACTIVITY")
                .setAction("DESTROYED")
                .setLabel("PAYMENT ACTIVITY")
                .build());
        super.onDestroy();
    }

    @Override
    public void onDialogDismiss(boolean value) {
        onPanSelected = value;
    }
}
