/*
 * Collects an email address, checks it, and posts a request that sends a reset password to it,
 * then passes the address to the host. A click on done validates the field and hides the fab. When
 * a network is available, it swaps the form for a loader while ForgetResetPasswordLogicImpl posts
 * the form. Any reply other than success restores the form; success hides the loader and calls the
 * host listener with the trimmed email. The logic field also serves as a liveness flag, which
 * onDestroy clears.
 */
package com.minoza.donate.forgetPassword;

import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.donate.forgetPassword.model.ForgetPasswordDO;
import com.minoza.donate.forgetPassword.model.ForgetPasswordFormDO;
import com.google.firebase.crash.FirebaseCrash;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_forget_password)
public class ForgetPasswordFragment extends CoreFragment {

    @ViewById(R.id.fab) FloatingActionButton fab;
    @ViewById(R.id.email) TextInputEditText email;
    @ViewById(R.id.input_layout_email) TextInputLayout inputLayoutEmail;
    @ViewById(R.id.linear_layout) LinearLayout linearLayout;
    @ViewById(R.id.progress_bar_ll) LinearLayout loaderLL;

    /**
     * Set by the host; it is called without a null check, so it has to be set before a successful
     * reply arrives.
     */
    private ForgetPasswordFragment.OnFragmentInteractionListener onFragmentInteractionListener;

    public void setOnFragmentInteractionListener(ForgetPasswordFragment.OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    private ForgetResetPasswordLogicImpl forgetResetPasswordLogic;

    @AfterViews
    void updateUI() {
        // Lets the layout extend under the system bars; the KitKat branch below sets the same flag
        // on the same window.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The fab starts GONE and is brought back through show() at the end, once the other views
        // are set up.
        fab.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        hideLoader(loaderLL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getActivity().getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        requestFocus(email);

        fab.show();
    }

    @Click(R.id.button_done)
    void onDoneClick () {
        if (validateEmail()) {
            // The fab stays hidden while the request runs and comes back whenever the form is
            // shown again, or at once when there is no connection.
            fab.hide();
            doForgetPasswordNetworkCall();
        } else
            inputLayoutEmail.setError("Enter a valid email address");
    }

    private boolean validateEmail() {

        if (email.getText().toString().trim().length() == 0)
            return false;
        else if (!CommonMethodSUtil.validateEmail(email.getText().toString().trim()))
            return false;

        return true;
    }

    private void doForgetPasswordNetworkCall() {
        // Without a network only a toast is shown, and the form stays up.
        if (CommonMethodSUtil.isNetworkAvailable(getContext())) {
            linearLayout.setVisibility(View.GONE);
            showLoader(loaderLL);
            ForgetPasswordFormDO forgetPasswordFormDO = new ForgetPasswordFormDO();
            forgetPasswordFormDO.setPostURL(UrlConstants.TESTINGPASSWORDGENERATE);
            // The trimmed address is sent, the same value that is later handed to the host.
            forgetPasswordFormDO.setEmail(email.getText().toString().trim());

            // Held in a field rather than a local so that onDestroy can clear it.
            forgetResetPasswordLogic = new ForgetResetPasswordLogicImpl(getContext());
            forgetResetPasswordLogic.forgetPassword(forgetPasswordFormDO, new ViewListener<ForgetPasswordDO>() {
                @Override
                public void onSuccess(ForgetPasswordDO response) {
                    // onDestroy nulls forgetResetPasswordLogic: a reply that arrives after it
                    // leaves the views alone, here and in onError.
                    if (forgetResetPasswordLogic == null) return;
                    if (response != null) {
                        // Only a message of exactly "Success" counts; any other message, or a null
                        // response, puts the form back without a toast.
                        if (response.getResponse().getMessage().equals("Success")) {
                            hideLoader(loaderLL);
                            // On success the form and fab stay hidden, and the host takes over
                            // with the address.
                            showToast("Reset password successfully send to email address");
                            onFragmentInteractionListener.onDoneClick(email.getText().toString().trim());
                        } else {
                            fab.show();
                            linearLayout.setVisibility(View.VISIBLE);
                            hideLoader(loaderLL);
                        }
                    } else {
                        fab.show();
                        linearLayout.setVisibility(View.VISIBLE);
                        hideLoader(loaderLL);
                    }
                }

                @Override
                public void onError(Exception error) {
                    if (forgetResetPasswordLogic != null) {
                        showToast(getString(R.string.server_error));
                        fab.show();
                        linearLayout.setVisibility(View.VISIBLE);
                        hideLoader(loaderLL);
                    }
                    // The failure is reported even after the fragment is destroyed, since this
                    // line sits outside the null check.
                    FirebaseCrash.report(new Exception("forget password network api failure"));
                }
            });
        } else {
            showToast(getString(R.string.no_internet_error));
            fab.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so callbacks that arrive later see null.
        forgetResetPasswordLogic = null;
        super.onDestroy();
    }

    public interface OnFragmentInteractionListener {
        void onDoneClick(String email);
    }
}
