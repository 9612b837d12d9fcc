package com.zalveDor.libs.core.activities;

import com.zalveDor.libs.core.exceptions.BaseException;

/**
 * Sends every uncaught error to the activity as a new BaseException with the default message, code
 * 0 and the error as its cause, then hands it on to the default handler in place when this one was
 * made.
 */
public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
	private AbstractActionBarActivity activity;
	private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	public CustomUncaughtExceptionHandler(AbstractActionBarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		BaseException exception = new BaseException();
		exception.initCause(ex);
		activity.onException(exception);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
