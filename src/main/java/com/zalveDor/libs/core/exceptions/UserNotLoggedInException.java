/*
 * Not-signed-in error with code 6 and a fixed message; the String constructor keeps code 6, and
 * the int constructor keeps the message.
 */
package com.zalveDor.libs.core.exceptions;

public class UserNotLoggedInException extends BaseException {
	private static String message = "User not logged in ";
	private static int code = ExceptionCodesConstants.USER_NOT_LOGGED_IN_EXCEPTION;
	
	public UserNotLoggedInException() {
		super(message, code);
	}
	
	public UserNotLoggedInException(String message) {
		super(message, code);
	}
	
	public UserNotLoggedInException(String message, int code) {
		super(message, code);
	}
	
	/**
	 * BaseException(cause, message) sets no code, so this instance reports 0.
	 */
	public UserNotLoggedInException(Throwable cause, String message) {
		super(cause, message);
	}
	public UserNotLoggedInException(int code) {
		super(message, code);
	}
	
}
