// Stand-in for the Facebook SDK's app events (Facebook can't be reached here): logs the activation.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activated " + application.getPackageName());
    }
}
