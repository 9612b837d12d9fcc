package com.zalveDor.libs.core.exceptions;

/**
 * Carries code 1.
 */
public class PreferencesToObjectConversionException extends BaseException {
	private static String message = "Preferences could not be read as an object ";
	private static int code = ExceptionCodesConstants.PREFERENCES_TO_OBJECT_EXCEPTION;

	public PreferencesToObjectConversionException() {
		super(message, code);
	}

	/**
	 * The given message replaces the default, and the code stays 1.
	 */
	public PreferencesToObjectConversionException(String message) {
		super(message, code);
	}
}
