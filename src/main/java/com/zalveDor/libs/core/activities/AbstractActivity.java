/*
 * Empty abstract FragmentActivity base; subclasses inherit support-library fragment handling as
 * is.
 */
package com.zalveDor.libs.core.activities;

import android.support.v4.app.FragmentActivity;

public abstract class AbstractActivity extends FragmentActivity {
}
