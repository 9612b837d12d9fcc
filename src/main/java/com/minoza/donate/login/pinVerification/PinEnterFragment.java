/*
 * Verifies a phone number by one-time code: once the views are bound it requests a code for
 * phoneCode and phoneNumber in a background HTTP task, then sends the typed code back for checking
 * in a second task. A passed check either saves the number to the stored profile and the server
 * before telling the host, or tells the host at once, as isPhoneNumberVerificationClothes decides.
 * The setters must run before the views are bound, since updateUI reads the phone fields
 * immediately. Task and timer fields are nulled on teardown so late callbacks leave the views
 * alone.
 */
package com.minoza.donate.login.pinVerification;

import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.DonateApplication;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.minoza.donate.login.LoginLogicImpl;
import com.minoza.donate.login.model.UpdateFormDO;
import com.minoza.donate.login.model.UpdatePhoneNumberDO;
import com.google.android.gms.analytics.HitBuilders;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fragment_pin_enter)
public class PinEnterFragment extends CoreFragment {
    @ViewById(R.id.txt_pin_send)
    TextView txtPinSend;
    @ViewById
    LinearLayout layout;
    @ViewById(R.id.progress_bar_ll)
    LinearLayout linearLayout;
    @ViewById
    TextView resend_timer;
    @ViewById
    Toolbar toolbar;
    @ViewById(R.id.otp)
    EditText code;
    @ViewById(R.id.next)
    FloatingActionButton doneBtn;

    private boolean isClothes = false;
    private String phoneCode;
    private String phoneNumber;
    private String TAG = PinEnterFragment.class.getSimpleName();
    /**
     * The OTP service's application key, from the setting "minoza.otpKey": it is not kept in the code.
     */
    private static final String OTP_KEY = System.getProperty("minoza.otpKey", "");
    private CountDownTimer countDownTimer;
    private LoginLogicImpl loginLogic;
    /**
     * Chooses the path after a passed check: true sends the flow straight to onNextClick; false
     * first saves and uploads the number and ends in onDoneClick.
     */
    private boolean isPhoneNumberVerificationClothes = false;

    /**
     * Host callbacks, invoked without a null check, so this must be set before a code is verified.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Hold the running tasks; each onPostExecute proceeds only while its field is non-null, and
     * onDestroy clears both so results arriving after teardown are dropped.
     */
    private VerifyOTPresponse verifyOTPresponse;
    private GetOTPresponse getOTPresponse;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    public void setPhoneNumberVerificationClothes(boolean phoneNumberVerificationClothes) {
        isPhoneNumberVerificationClothes = phoneNumberVerificationClothes;
    }

    public void setClothes(boolean clothes) {
        isClothes = clothes;
    }

    /**
     * Runs once AndroidAnnotations has injected the views; hides the code input and button until
     * the first request answers, then fires that request.
     */
    @AfterViews
    void updateUI() {

        // setStatusBarColor exists from API 21, and the colour only shows when the window draws
        // system bar backgrounds and the translucent status flag is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Logs an analytics event for the screen opening; onDestroy sends the matching CLOSED
        // event.
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("OPENED")
                .setLabel("PIN ENTER FRAGMENT")
                .build());

        setToolbar(toolbar, "Pin Verification");
        doneBtn.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
        // The request runs off the main thread; its three string arguments are read by position as
        // URL, country code and number in doInBackground.
        getOTPresponse = new GetOTPresponse();
        getOTPresponse.execute(UrlConstants.GENERATEOTP, phoneCode, phoneNumber);
        // Tapping the countdown label asks for a fresh code; startTimer keeps it unclickable for
        // 30 seconds after each successful request.
        resend_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResendCode();
            }
        });
    }

    /**
     * Unlike the first request, a resend checks connectivity first and only shows a toast when
     * offline.
     */
    public void ResendCode() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            getOTPresponse = new GetOTPresponse();
            getOTPresponse.execute(UrlConstants.GENERATEOTP, phoneCode, phoneNumber);
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }


    /**
     * Locks the resend label for 30 seconds and counts down in it, turning it blue and clickable
     * again when time runs out.
     */
    private void startTimer() {


        resend_timer.setClickable(false);
        resend_timer.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
        countDownTimer = new CountDownTimer(30000L, 1000) {
            int secondsLeft = 0;

            @Override
            public void onTick(long ms) {
                // Ticks arrive about once a second with slightly less than a whole second left, so
                // rounding gives whole seconds, e.g. 29987 ms becomes 30; the text changes only
                // when that number does. The null check skips view updates once onDestroyView has
                // cleared the field.
                if (countDownTimer != null && Math.round(ms / 1000.0f) != secondsLeft) {
                    secondsLeft = Math.round(ms / 1000.0f);
                    resend_timer.setText("Resend via call ( " + secondsLeft + " )");
                }

            }

            @Override
            public void onFinish() {
                // Same guard as onTick: after the view is destroyed the timer still finishes but
                // leaves the label alone.
                if (countDownTimer != null) {
                    resend_timer.setClickable(true);
                    resend_timer.setText("Resend via call");
                    resend_timer.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                }
            }
        }.start();
    }

    /**
     * Sends the trimmed typed code together with the same country code and number that were used
     * to request it.
     */
    @Click(R.id.next)
    void onNextClick() {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            verifyOTPresponse = new VerifyOTPresponse();
            verifyOTPresponse.execute(UrlConstants.VERIFYOTP, phoneCode, phoneNumber, code.getText().toString().trim());
        } else {
            showToast(getString(R.string.no_internet_error));
        }
    }

    /**
     * Saves the verified number to the server for the stored user. Every branch, including failure
     * and no network, ends by calling the host, so the flow moves on either way; a failure only
     * adds a toast.
     */
    private void doUpdatePhoneNumberNetworkCall() {

        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            UpdateFormDO updateFormDO = new UpdateFormDO();
            updateFormDO.setPostURL(UrlConstants.UPDATEPHONENUMBER);
            // The user id comes from the profile cached in shared preferences, which the verify
            // step has just rewritten with the new number.
            updateFormDO.setUser_id(SharedPreferenceInfoUtil.getUserProfileData(getContext()).getUser_id());
            updateFormDO.setPhone_number(phoneNumber);
            loginLogic = new LoginLogicImpl(getContext());
            loginLogic.update(updateFormDO, new ViewListener<UpdatePhoneNumberDO>() {
                @Override
                public void onSuccess(UpdatePhoneNumberDO response) {
                    // loginLogic is nulled in onDestroy, so a reply arriving after teardown is
                    // ignored.
                    if (loginLogic != null) {
                        // The update counts as done only when the wrapped response message is
                        // exactly "Success"; anything else goes through onError with no exception.
                        if (response != null && response.getResponse().getMessage().equals("Success")) {
                            if (isPhoneNumberVerificationClothes) {
                                onFragmentInteractionListener.onNextClick();
                            } else {
                                onFragmentInteractionListener.onDoneClick();
                            }
                        } else {
                            onError(null);
                        }
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (loginLogic != null) {
                        showToast("Phone number not updated");
                        if (isPhoneNumberVerificationClothes) {
                            onFragmentInteractionListener.onNextClick();
                        } else {
                            onFragmentInteractionListener.onDoneClick();
                        }
                    }
                }

            });
        } else {
            // Offline, the number is not sent at all, yet the host is still told to move on.
            showToast("Phone number not updated");
            if (isPhoneNumberVerificationClothes) {
                onFragmentInteractionListener.onNextClick();
            } else {
                onFragmentInteractionListener.onDoneClick();
            }
            showToast(getString(R.string.no_internet_error));
        }
    }



    /**
     * Asks the code service to generate and send a code, showing the loader while the request
     * runs.
     */
    private class GetOTPresponse extends AsyncTask<String, Void, JSONObject> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoader(linearLayout);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            JSONObject jObject = null;
            HttpURLConnection con = null;


            try {


                // Arguments by position: 0 is the endpoint URL, 1 the country code, 2 the phone
                // number.
                String countryCode = strings[1];
                String mobileNumber = strings[2];
                boolean getGeneratedOTP = true;

                URL url = new URL(strings[0]);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                // The service key travels as a request header on both the generate and the verify
                // calls.
                con.addRequestProperty("application-Key", OTP_KEY);

                con.setDoOutput(true);
                // The JSON body is built by concatenation; for country code 91 and number
                // 9876543210 it reads {"countryCode": "91", "mobileNumber": "9876543210",
                // "getGeneratedOTP": true}.
                String input =

                        "{\n" +
                                " \"countryCode\": \"" + countryCode + "\"," +
                                " \"mobileNumber\": \"" + mobileNumber + "\"," +
                                " \"getGeneratedOTP\": " + getGeneratedOTP + "" +
                                "}";

                OutputStream wr = con.getOutputStream();
                wr.write(input.getBytes());

                wr.flush();
                wr.close();

                // getResponseCode sends the request and waits for the status before the body is
                // read.
                con.getResponseCode();
                con.getErrorStream();
                // For an HTTP error status getInputStream throws an IOException, so such replies
                // end up as a null result rather than a parsed body.
                BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));
                StringBuilder stringBuilder = new StringBuilder();

                String inputString;
                while ((inputString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(inputString);

                }
                jObject = new JSONObject(stringBuilder.toString());


            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (con != null) con.disconnect();
            }
            // Null when the connection, the request or the JSON parse failed; onPostExecute treats
            // that like a refused request.
            return jObject;
        }

        @Override
        protected void onPostExecute(JSONObject temp) {
            // Runs on the main thread; skipped once onDestroy has cleared getOTPresponse.
            if (getOTPresponse != null) {
                hideLoader(linearLayout);
                // The input and button are revealed whatever the outcome, since a failure leaves
                // the screen anyway.
                layout.setVisibility(View.VISIBLE);
                doneBtn.show();
                try {
                    if (temp != null) {
                        // Only a status of exactly "success" starts the resend countdown; a
                        // missing status field throws JSONException, which is caught below, and
                        // the screen stays as it is.
                        if (temp.getString("status").equals("success")) {
                            startTimer();

                        } else {
                            // Any other status closes this screen by popping the back stack;
                            // popBackStack throws IllegalStateException once the activity has
                            // saved its state, and that is ignored here.
                            try {
                                getActivity().getSupportFragmentManager().popBackStack();
                            } catch (IllegalStateException e) {

                            }
                        }
                    } else {
                        try {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } catch (IllegalStateException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Checks the typed code with the service and decides where the flow goes next.
     */
    private class VerifyOTPresponse extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The button and input are hidden so the code cannot be sent again while this check
            // runs.
            doneBtn.hide();
            layout.setVisibility(View.GONE);
            showLoader(linearLayout);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            JSONObject jObject = null;
            HttpURLConnection con = null;

            try {


                String countryCode = strings[1];
                String mobileNumber = strings[2];
                // Index 3 carries the trimmed code typed by the user; indexes 0 to 2 match the
                // generate call.
                String oneTimePassword = strings[3];

                URL url = new URL(strings[0]);
                con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                con.addRequestProperty("application-Key", OTP_KEY);
                con.setDoOutput(true);

                // Same body shape as the generate call, with oneTimePassword in place of
                // getGeneratedOTP.
                String input =

                        "{\n" +
                                " \"countryCode\": \"" + countryCode + "\"," +
                                " \"mobileNumber\": \"" + mobileNumber + "\"," +
                                " \"oneTimePassword\": " + oneTimePassword + "" +
                                "}";


                OutputStream wr = con.getOutputStream();
                wr.write(input.getBytes());
                wr.flush();
                wr.close();
                con.getResponseCode();
                con.getErrorStream();

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));
                StringBuilder sb = new StringBuilder();

                String line = null;


                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

                jObject = new JSONObject(sb.toString());

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (con != null) con.disconnect();
            }

            return jObject;
        }


        @Override
        protected void onPostExecute(JSONObject temp) {
            // Skipped once onDestroy has cleared verifyOTPresponse.
            if (verifyOTPresponse != null) {
                hideLoader(linearLayout);
                layout.setVisibility(View.VISIBLE);
                doneBtn.show();
                try {
                    if (temp != null) {
                        if (temp.getString("status").equals("success")) {
                            // When the flag is false the verified number is written into the
                            // cached profile before the server update, so the stored profile holds
                            // it even if the upload fails.
                            if (!isPhoneNumberVerificationClothes) {
                                AutoFillDO autoFillDO = new AutoFillDO();
                                autoFillDO = SharedPreferenceInfoUtil.getUserProfileData(getContext());
                                autoFillDO.setPhoneNumber(phoneNumber);
                                SharedPreferenceInfoUtil.storeUserProfileData(getContext(), autoFillDO);
                                doUpdatePhoneNumberNetworkCall();
                            } else {
                                // When the flag is true the host moves on and the cached profile
                                // is left unchanged.
                                onFragmentInteractionListener.onNextClick();
                            }


                        } else {
                            // A rejected code re-enables entry so the user can try again; the null
                            // branch below, reached on network or parse failures, shows the same
                            // message.
                            showToast("Wrong pin entered");
                            doneBtn.show();
                            layout.setVisibility(View.VISIBLE);
                            hideLoader(linearLayout);
                        }
                    } else {
                        showToast("Wrong pin entered");
                        doneBtn.show();
                        layout.setVisibility(View.VISIBLE);
                        hideLoader(linearLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Implemented by the host to continue the flow; which method is called depends on
     * isPhoneNumberVerificationClothes.
     */
    public interface OnFragmentInteractionListener {
        void onNextClick();

        void onDoneClick();
    }

    @Override
    public void onDestroyView() {
        // Clearing the timer reference makes its remaining ticks and finish skip the destroyed
        // views.
        countDownTimer = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        DonateApplication.getInstance().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory("FRAGMENT")
                .setAction("CLOSED")
                .setLabel("PIN ENTER FRAGMENT")
                .build());
        // Clearing these makes any task or update reply that arrives after destruction return
        // without touching the UI or the host.
        verifyOTPresponse = null;
        getOTPresponse = null;
        countDownTimer = null;
        loginLogic = null;
        super.onDestroy();
    }
}
