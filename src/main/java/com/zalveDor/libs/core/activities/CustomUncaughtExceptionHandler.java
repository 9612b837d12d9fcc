package com.zalveDor.libs.core.activities;

import com.zalveDor.libs.core.exceptions.BaseException;

/**
 * Sends every uncaught error to the activity as a new BaseException with the default message and
 * code 0.
 */
public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private AbstractActionBarActivity activity;
	
	public CustomUncaughtExceptionHandler(AbstractActionBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		activity.onException(new BaseException());
	}
}
