/*
 * Failed sign-in error with code 5 and an incorrect-credentials message by default; the String and
 * int constructors override one of them.
 */
package com.zalveDor.libs.core.exceptions;

public class LoginException extends BaseException {
	private static String message = "Username/Password is incorrect";
	private static int code = ExceptionCodesConstants.LOGIN_EXCEPTION;
	
	public LoginException() {
		super(message, code);
	}
	
	public LoginException(String message) {
		super(message, code);
	}
	
	public LoginException(String message, int code) {
		super(message, code);
	}
	
	/**
	 * Built without a code argument, so getCode() gives 0 here.
	 */
	public LoginException(Throwable cause, String message) {
		super(cause, message);
	}
	public LoginException(int code) {
		super(message, code);
	}
}
