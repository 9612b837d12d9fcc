/*
 * Exception for a missing registration id. The no-argument constructor supplies the fixed message
 * and the library's registration-id code; the other constructors hand their arguments unchanged to
 * BaseException.
 */
package com.minoza.core.utils;

import com.zalveDor.libs.core.exceptions.BaseException;
import com.zalveDor.libs.core.exceptions.ExceptionCodesConstants;

public class RegistrationIdNotFoundException extends BaseException{

	/**
	 * These defaults apply only to the no-argument constructor; the message-only constructor
	 * leaves the code to BaseException.
	 */
	public static final String message = "registration Id not found";
	public static final int code = ExceptionCodesConstants.REG_ID_NOT_FOUND;
	
	public RegistrationIdNotFoundException() {
		super(message,code);
	}

	public RegistrationIdNotFoundException(String message) {
		super(message);
	}

	public RegistrationIdNotFoundException(String message, int code) {
		super(message, code);
	}

	public RegistrationIdNotFoundException(Throwable exception, String message) {
		super(exception, message);
	}

	public RegistrationIdNotFoundException(int code) {
		super(code);
	}
}
