// Stand-in for Facebook login (Facebook can't be reached here).
package com.facebook.login;

import standin.AccountSignInActivity;

public class FacebookLoginActivity extends AccountSignInActivity {

    @Override
    protected String provider() {
        return "Facebook";
    }
}
