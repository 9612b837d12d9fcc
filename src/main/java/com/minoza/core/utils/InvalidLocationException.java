/*
 * Exception for an invalid location. Only the no-argument constructor applies the fixed message
 * and the invalid-location code; every other constructor passes its arguments straight to
 * BaseException.
 */
package com.minoza.core.utils;

import com.zalveDor.libs.core.exceptions.BaseException;
import com.zalveDor.libs.core.exceptions.ExceptionCodesConstants;

public class InvalidLocationException extends BaseException{

	/**
	 * These public defaults are used only by the no-argument constructor; the message-only
	 * constructor leaves the code to BaseException.
	 */
	public static final String message = "Location not valid";
	public static final int code = ExceptionCodesConstants.INVALID_LOCATION_CONSTANTS;
	 
	public InvalidLocationException() {
		super(message,code);
	}

	public InvalidLocationException(String message) {
		super(message);
	}

	public InvalidLocationException(String message, int code) {
		super(message, code);
	}

	public InvalidLocationException(Throwable exception, String message) {
		super(exception, message);
	}

	public InvalidLocationException(int code) {
		super(code);
	}
}
