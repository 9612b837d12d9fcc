/*
 * Integer codes 0 to 9 held in BaseException.code, so handlers can tell error kinds apart through
 * getCode(); subclasses such as LoginException start from their own entry.
 */
package com.zalveDor.libs.core.exceptions;

public class ExceptionCodesConstants {
	
	public static final int BASE_EXCEPTION = 0;
	public static final int PREFERENCES_TO_OBJECT_EXCEPTION = 1;
	public static final int OBJECT_TO_PREFERENCES_EXCEPTION = 2;
	public static final int GoogleMapsNotInitialised = 3;
	public static final int LocationNotFoundException = 4;
	public static final int LOGIN_EXCEPTION  = 5;
	public static final int USER_NOT_LOGGED_IN_EXCEPTION =6;
	public static final int REG_ID_NOT_FOUND =7;
	public static final int UPDATE_TIME_NOT_SET = 8;
	public static final int INVALID_LOCATION_CONSTANTS = 9;
}
