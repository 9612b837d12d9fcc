/*
 * Lets the user set a new password using the code emailed by the forget password step. Before done
 * is pressed, the host passes the address in through setEmail and a listener through
 * setOnFragmentInteractionListener. The done button checks both fields and, with a network
 * available, posts the email, code and new password through ForgetResetPasswordLogicImpl. A reply
 * of "Success" tells the host the reset is done, and every other outcome ends in a toast.
 */
package com.minoza.donate.forgetPassword;

import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.view.Window;
import android.view.WindowManager;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.forgetPassword.model.ResetPasswordDO;
import com.minoza.donate.forgetPassword.model.ResetPasswordFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_reset_password)
public class ResetPasswordFragment extends CoreFragment {

    @ViewById(R.id.fab) FloatingActionButton fab;
    @ViewById(R.id.new_password) TextInputEditText newPassword;
    @ViewById(R.id.generated_password) TextInputEditText generatedPassword;

    private ResetPasswordFragment.OnFragmentInteractionListener onFragmentInteractionListener;

    public void setOnFragmentInteractionListener(ResetPasswordFragment.OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    /**
     * Not typed by the user; it comes only from the host and is sent as it is.
     */
    private String email;
    public void setEmail(String email) {
        this.email = email;
    }

    @AfterViews
    void updateUI() {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getActivity().getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Click(R.id.button_done)
    void onDoneClick () {
        // When either field is empty the click does nothing, and no error is shown.
        if (validateFields())
            doResetPasswordNetworkCall();
    }

    private boolean validateFields() {
        // Length is checked without trimming, so a field of only spaces passes.
        if (generatedPassword.getText().toString().length() == 0 || newPassword.getText().toString().length() == 0)
            return false;
        return true;
    }

    private void doResetPasswordNetworkCall () {
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            ResetPasswordFormDO resetPasswordFormDO = new ResetPasswordFormDO();
            resetPasswordFormDO.setPostURL(UrlConstants.TESTINGFORGETPASSWORD);
            resetPasswordFormDO.setEmail(email);
            // The typed code goes as the OTP and the new password as the password; neither is
            // trimmed.
            resetPasswordFormDO.setOtp(generatedPassword.getText().toString());
            resetPasswordFormDO.setPassword(newPassword.getText().toString());

            final ForgetResetPasswordLogicImpl forgetResetPasswordLogic = new ForgetResetPasswordLogicImpl(getContext());
            forgetResetPasswordLogic.resetPasword(resetPasswordFormDO, new ViewListener<ResetPasswordDO>() {
                @Override
                public void onSuccess(ResetPasswordDO response) {
                    if (response != null) {
                        // Any message other than exactly "Success" is shown to the user as the
                        // toast text.
                        if (response.getResponse().getMessage().equals("Success")) {
                            showToast("Successfully updated to new password");
                            // Called without a null check, so the listener must be set before a
                            // successful reply arrives.
                            onFragmentInteractionListener.onPasswordResetDone();
                        } else
                            showToast(response.getResponse().getMessage());
                    } else
                        showToast("Something went wrong. Try again");
                }

                @Override
                public void onError(Exception error) {
                    showToast("Something went wrong. Try again");
                }
            });
        } else
            showToast(getString(R.string.no_internet_error));
    }

    public interface OnFragmentInteractionListener {
        void onPasswordResetDone();
    }
}
