/*
 * Profile screen: when the views are bound it reads the cached user id, posts a user-detail
 * request and fills the email, name and phone fields from the reply. The phone number from the
 * reply is kept in phoneNumberString. A text watcher shows the update button only while the field
 * differs from that value. Tapping update passes a trimmed number of at least 10 characters to the
 * host listener. Clearing userDetailLogic in onDestroyView makes replies that arrive later be
 * ignored.
 */
package com.minoza.donate.userDetails;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.minoza.R;
import com.minoza.base.constants.UrlConstants;
import com.minoza.core.fragments.CoreFragment;
import com.minoza.core.utils.SharedPreferenceInfoUtil;
import com.minoza.donate.home.model.UserDetailObject;
import com.minoza.donate.userDetails.model.UserDetailDO;
import com.minoza.donate.userDetails.model.UserDetailFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_user_details)
public class UserDetailsFragment extends CoreFragment {

    @ViewById(R.id.update)
    Button updateButton;
    @ViewById(R.id.email)
    EditText email;
    @ViewById(R.id.user_name)
    EditText userName;
    @ViewById(R.id.user_profile_image)
    ImageView imageView;
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.phone_number)
    EditText phoneNumber;
    private OnFragmentInteractionListener listener;
    private boolean passwordEdited = false;
    private boolean doubleBackToExitPressedOnce = false;
    private UserDetailLogicImpl userDetailLogic;
    /**
     * Null until the first reply is handled, so any edit before then shows the update button,
     * because equals(null) is false.
     */
    private String phoneNumberString;


    /**
     * Must be set before the update button is tapped, since onUpdateClick calls it directly.
     */
    public void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @AfterViews
    void updateUI() {
        setToolbar(toolbar, "User Details");
        doUserDetailsNetworkCall();

        // setupData's own setText also fires this watcher, not only user typing.
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // show the update button only when the number differs from the stored one
                if (!phoneNumber.getText().toString().equals(phoneNumberString)) {

                    updateButton.setVisibility(View.VISIBLE);
                } else {
                    updateButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Trimmed input shorter than 10 characters, such as "12345", is ignored with no error shown.
     */
    @Click(R.id.update)
    void onUpdateClick() {
        // A number of 10 characters or more, such as "9876543210", is sent trimmed.
        if (phoneNumber.getText().toString().trim().length() >= 10) {
            String phoneNumberDetails = phoneNumber.getText().toString().trim();
            listener.onUpdateClick(phoneNumberDetails);
        }
    }

    private void setupData(UserDetailObject user) {
        // A null email or name is left unset; a null contact ends the block.
        try {

            if (user.getEmail() != null) email.setText(user.getEmail().trim());
            if (user.getName() != null) userName.setText(user.getName().trim());
            // Assigned before setText, so the watcher fired by that setText finds a match and
            // hides the update button; for example, 9876543210 is stored as "9876543210" and the
            // button stays hidden.
            phoneNumberString = String.valueOf(user.getContact().getPhone_number());
            // A zero number leaves the field as it was, while phoneNumberString becomes "0".
            if (user.getContact().getPhone_number() != 0) {
                phoneNumber.setText(String.valueOf(user.getContact().getPhone_number()));
            }

        } catch (NullPointerException e) {
            // missing user fields are left unset
        }
    }

    private void doUserDetailsNetworkCall() {

        // do network call to get the real time user data

        UserDetailFormDO formDO = new UserDetailFormDO();

        UserDetailObject profileData = null;
        try {
            // If no cached profile comes back, the NullPointerException is caught here and the
            // request goes out with no user id set.
            profileData = SharedPreferenceInfoUtil.getUserProfileData(getContext());
            formDO.setUser_id(profileData.getUser_id());
        } catch (NullPointerException e) {
            Log.d("userdetails", "doUserDetailsNetworkCall: ");
        }

        // The request is posted to the USERDETAILS endpoint from UrlConstants.
        formDO.setPostURL(UrlConstants.USERDETAILS);

        // now create the logic and make the network call
        userDetailLogic = new UserDetailLogicImpl(getActivity());
        userDetailLogic.doUserDetailNetworkCall(formDO, new ViewListener<UserDetailDO>() {
            @Override
            public void onSuccess(UserDetailDO response) {

                // The check on userDetailLogic drops any reply that arrives after onDestroyView
                // has cleared it, when the views are gone.
                if (UserDetailsFragment.this.userDetailLogic != null && response != null) {
                    setupData(response.getResponse().getUser());
                }
            }

            @Override
            public void onError(Exception e) {
                Log.d("user details", "onError: ");
            }
        });
    }


    @Override
    public void onDestroy() {
        // Resets the stored phone to empty when the fragment is destroyed.
        phoneNumberString = "";
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Cleared here so the reply guard in doUserDetailsNetworkCall skips setupData once the
        // view hierarchy is destroyed.
        userDetailLogic = null;
        super.onDestroyView();
    }

    //------------------------------Interface------------------//

    public interface OnFragmentInteractionListener {

        /**
         * Receives the trimmed phone number, which is at least 10 characters long.
         */
        void onUpdateClick(String phoneNumber);
    }


}
