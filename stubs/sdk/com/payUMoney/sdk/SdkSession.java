// Stand-in for the PayUmoney SDK session (not served here): one session per process.
package com.payUMoney.sdk;

import android.content.Context;

public class SdkSession {

    private static SdkSession instance;

    public static synchronized SdkSession getInstance(Context context) {
        if (instance == null) {
            instance = new SdkSession();
        }
        return instance;
    }
}
