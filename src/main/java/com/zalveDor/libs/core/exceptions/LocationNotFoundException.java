/*
 * Location failure defaulting to code 4 and "Location not found "; the one- and two-argument
 * constructors override message or code.
 */
package com.zalveDor.libs.core.exceptions;

public class LocationNotFoundException extends BaseException{
	private static String message = "Location not found ";
	private static int code = ExceptionCodesConstants.LocationNotFoundException;
	
	public LocationNotFoundException() {
		super(message, code);
	}
	
	public LocationNotFoundException(String message) {
		super(message, code);
	}
	
	public LocationNotFoundException(String message, int code) {
		super(message, code);
	}
	
	/**
	 * The cause is kept, but the code stays at BaseException's default 0.
	 */
	public LocationNotFoundException(Throwable cause, String message) {
		super(cause, message);
	}
	public LocationNotFoundException(int code) {
		super(message, code);
	}
}
