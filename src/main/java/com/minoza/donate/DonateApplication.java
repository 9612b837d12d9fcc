/*
 * Process-wide Application that attaches MultiDex and then, in onCreate, starts the payment
 * session, Facebook SDK, app-event logging and Smooch chat. It keeps a static reference to itself
 * and lazily builds one Google Analytics tracker.
 */
package com.minoza.donate;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.minoza.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.payUMoney.sdk.SdkSession;

import io.smooch.core.Smooch;

public class DonateApplication extends Application {
	private static DonateApplication mInstance;
	private Tracker tracker;
    private SdkSession sdkSession;
	/**
	 * Synchronized so that concurrent first calls build a single tracker; once built, the same
	 * tracker is returned.
	 */
	public synchronized Tracker getDefaultTracker() {
		if(tracker == null){
			GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
			tracker = ga.newTracker(getResources().getString(R.string.google_crash_reporting_api_key));
			tracker.enableAutoActivityTracking(true);

			//enable for crashes
			tracker.enableExceptionReporting(true);
		}
		return tracker;
	}

    public SdkSession getSdkSession() {
        // Before onCreate has set the field, this returns SdkSession.getInstance's result without
        // caching it.
        return sdkSession == null ? SdkSession.getInstance(getApplicationContext()) : sdkSession;
    }

    public static synchronized DonateApplication getInstance() {
		  // Returns null until onCreate assigns mInstance.
		  return mInstance;
	}


	@Override
	public void onCreate() {

		super.onCreate();
        sdkSession = SdkSession.getInstance(getApplicationContext());
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        mInstance = this;
        Smooch.init(this, getResources().getString(R.string.smootch_key));
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate, so classes in secondary dex
        // files can load once onCreate and the SDK setup run.
        MultiDex.install(this);
    }
}
