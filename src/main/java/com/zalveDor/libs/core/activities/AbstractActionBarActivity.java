package com.zalveDor.libs.core.activities;

import android.support.v7.app.AppCompatActivity;

import com.zalveDor.libs.core.exceptions.ErrorHandler;

/**
 * Base for screens with an AppCompat action bar; each screen decides in onException how a reported
 * error is shown.
 */
public abstract class AbstractActionBarActivity extends AppCompatActivity implements ErrorHandler {
}
