// Stand-in for the Facebook SDK's core (the served facebook-core 4.38.1 blocks an AsyncTask thread
// for good at every start under Robolectric, waiting for a Google service, and Facebook can't be
// reached here): nothing to set up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
