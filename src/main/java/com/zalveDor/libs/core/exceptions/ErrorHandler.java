/*
 * Callback contract: implementers receive a raised Exception through onException.
 */
package com.zalveDor.libs.core.exceptions;

public interface ErrorHandler {


	void onException(Exception exception);
}
