/*
 * Contract for posting a user-detail request form and reporting the UserDetailDO result or an
 * error to a ViewListener.
 */
package com.minoza.donate.userDetails;

import com.minoza.donate.userDetails.model.UserDetailDO;
import com.minoza.donate.userDetails.model.UserDetailFormDO;
import com.zalveDor.libs.core.utils.Listeners.ViewListener;

public interface UserDetailLogic {

    void doUserDetailNetworkCall(UserDetailFormDO userDetailFormDO, ViewListener<UserDetailDO> listener);
}
