/*
 * BaseException that defaults to code 3 and a fixed message; the String constructor replaces only
 * the message, the int constructor only the code.
 */
package com.zalveDor.libs.core.exceptions;

public class GoogleMapsNotInitialisedException extends BaseException {
	private static String message = "Google maps not initialised ";
	private static int code = ExceptionCodesConstants.GoogleMapsNotInitialised;
	
	public GoogleMapsNotInitialisedException() {
		super(message, code);
	}
	
	public GoogleMapsNotInitialisedException(String message) {
		super(message, code);
	}
	
	public GoogleMapsNotInitialisedException(String message, int code) {
		super(message, code);
	}
	
	/**
	 * Goes through BaseException(cause, message), which sets no code, so getCode() returns 0
	 * rather than 3.
	 */
	public GoogleMapsNotInitialisedException(Throwable cause, String message) {
		super(cause, message);
	}
	public GoogleMapsNotInitialisedException(int code) {
		super(message, code);
	}
	
}
