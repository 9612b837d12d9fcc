package com.zalveDor.libs.core.exceptions;

/**
 * Carries code 2.
 */
public class ObjectToPreferenceConversionException extends BaseException {
	private static String message = "Object could not be stored in preferences ";
	private static int code = ExceptionCodesConstants.OBJECT_TO_PREFERENCES_EXCEPTION;

	public ObjectToPreferenceConversionException() {
		super(message, code);
	}

	/**
	 * The given message replaces the default, and the code stays 2.
	 */
	public ObjectToPreferenceConversionException(String message) {
		super(message, code);
	}
}
