// Stand-in for Google sign-in (play-services-auth is not served and Google can't be reached here).
package com.google.android.gms.auth.api.signin;

import standin.AccountSignInActivity;

public class GoogleSignInActivity extends AccountSignInActivity {

    @Override
    protected String provider() {
        return "Google";
    }
}
