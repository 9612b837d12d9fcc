/*
 * Thin layer over private SharedPreferences files; every call opens the file by the name it is
 * given. Strings and ints are written with a synchronous commit. Objects are turned into JSON text
 * by Jackson, stored as strings and parsed back on read. Conversion failures are wrapped in the
 * two preference exceptions: code 2 for writing and code 1 for reading.
 */
package com.zalveDor.libs.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalveDor.libs.core.exceptions.ObjectToPreferenceConversionException;
import com.zalveDor.libs.core.exceptions.PreferencesToObjectConversionException;

import java.io.IOException;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Reads and writes named preference files. Objects are kept as their JSON text.
 */
public class SharedPreferenceUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private SharedPreferenceUtil() {
    }

    private static SharedPreferences preferences(Context context, String preferenceName) {
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public static void addStringToSharedPreference(Context context, String preferenceName, String key, String value) {
        // commit finishes the write to disk before it returns.
        preferences(context, preferenceName).edit().putString(key, value).commit();
    }

    public static void addIntToSharedPreference(Context context, String preferenceName, String key, int value) {
        preferences(context, preferenceName).edit().putInt(key, value).commit();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String readSharedPreferenceString(Context context, String preferenceName, String key) {
        return preferences(context, preferenceName).getString(key, null);
    }

    public static void addObjectToSharedPreference(Context context, String preferenceName, String key, Object value)
            throws ObjectToPreferenceConversionException {
        try {
            // Jackson's write errors are IOExceptions and are caught below; on success the JSON
            // text is stored like any other string under the key.
            addStringToSharedPreference(context, preferenceName, key, MAPPER.writeValueAsString(value));
        } catch (IOException e) {
            throw new ObjectToPreferenceConversionException(e.getMessage());
        }
    }

    /**
     * Throws when nothing is stored under the key or the stored text is not a valueType.
     */
    public static <T> T readSharedPreference(Context context, String preferenceName, String key, Class<T> valueType)
            throws PreferencesToObjectConversionException {
        String json = readSharedPreferenceString(context, preferenceName, key);
        // A missing key throws the exception with its default message instead of returning null.
        if (json == null) {
            throw new PreferencesToObjectConversionException();
        }
        try {
            // Unknown keys in the stored text are skipped, so text saved from a class with more
            // fields still reads; malformed text throws with Jackson's message.
            return MAPPER.readValue(json, valueType);
        } catch (IOException e) {
            throw new PreferencesToObjectConversionException(e.getMessage());
        }
    }
}
