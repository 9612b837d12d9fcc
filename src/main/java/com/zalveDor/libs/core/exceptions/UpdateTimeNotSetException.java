/*
 * Error with code 8 and "Update time not set " unless the String, int or (String, int) constructor
 * replaces them.
 */
package com.zalveDor.libs.core.exceptions;

public class UpdateTimeNotSetException extends BaseException {
	private static String message = "Update time not set ";
	private static int code = ExceptionCodesConstants.UPDATE_TIME_NOT_SET;
	
	public UpdateTimeNotSetException() {
		super(message, code);
	}
	
	public UpdateTimeNotSetException(String message) {
		super(message, code);
	}
	
	public UpdateTimeNotSetException(String message, int code) {
		super(message, code);
	}
	
	/**
	 * The cause is attached, yet the code falls back to BaseException's 0, not 8.
	 */
	public UpdateTimeNotSetException(Throwable cause, String message) {
		super(cause, message);
	}
	public UpdateTimeNotSetException(int code) {
		super(message, code);
	}
	
}
