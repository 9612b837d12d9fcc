/*
 * Checked exception pairing its message with an int code that starts at BASE_EXCEPTION (0); only
 * the two-argument constructor or setCode changes it.
 */
package com.zalveDor.libs.core.exceptions;

public class BaseException extends Exception {
	private static final String message = "Something went wrong.";
	private int code = ExceptionCodesConstants.BASE_EXCEPTION;
	
	public BaseException() {
		super(message);
	}
	
	public BaseException(String message) {
		super(message);
	}
	
	public BaseException(String message, int code) {
		super(message);
		setCode(code);
	}
	
	public BaseException(Throwable cause, String message) {
		super(message, cause);
	}
	/**
	 * No message reaches Exception here, so getMessage() returns null.
	 */
	public BaseException(int code) {
		this.code = code;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
}
