/*
 * Shows an exception to the user as a long toast and logs the same text under the "error" tag. A
 * fixed fallback message is used when the exception or its message is null; otherwise the message
 * is shown with a leading space.
 */
package com.minoza.core.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ExceptionUtil {
    private static final String BASIC_ERROR_MESSAGE = "Something went wrong";

    public static void showException(Context context, Exception exception) {
        if (exception == null || exception.getMessage() == null) {
            toastBasicErrorMessage(context);
        } else {
            toastMessage(context, " " + exception.getMessage());
        }
    }

    private static void toastBasicErrorMessage(Context context) {
        toastMessage(context, BASIC_ERROR_MESSAGE);
        // toastMessage has already logged this text if the toast succeeded, so it is logged again
        // here.
        Log.e("error", BASIC_ERROR_MESSAGE);
    }

    private static void toastMessage(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            Log.e("error", message);
        } catch (NullPointerException e) {
        }
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }
}
