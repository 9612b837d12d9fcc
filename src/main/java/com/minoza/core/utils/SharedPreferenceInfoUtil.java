/*
 * Static helpers that keep app state in the private "DonationApp" preferences file through the
 * library's SharedPreferenceUtil. They hold the registration id with the app version, email ids,
 * first-time and intro flags, the user profile, a tag, and cached home and category responses.
 * Strings are written directly, while flags and objects go through the library's object conversion
 * and are read back with a target class. Conversion failures are printed and swallowed. Object
 * getters then return null and flag getters return false, so callers must handle those values
 * rather than exceptions.
 */
package com.minoza.core.utils;

import android.content.Context;
import android.util.Log;

import com.minoza.base.methods.CommonMethodSUtil;
import com.minoza.donate.category.model.CategoryDO;
import com.minoza.donate.home.model.HomeDO;
import com.minoza.donate.lazyAutoFill.model.AutoFillDO;
import com.zalveDor.libs.core.exceptions.ObjectToPreferenceConversionException;
import com.zalveDor.libs.core.exceptions.PreferencesToObjectConversionException;
import com.zalveDor.libs.core.utils.SharedPreferenceUtil;

public class SharedPreferenceInfoUtil {
    /**
     * Besides being public, this is the key, "tag", under which storeTAG saves its value.
     */
    public static final String TAG = "tag";
    private static final String LOGIN_SP_KEY = "loginDetails";
    public static final String SAVEHOMEDATA = "save_home_data";
    public static final String SAVEUSERPROFILEDATA = "save_user_profile";
    public static final String SAVECATEGORYHOMEDATA = "save_category_home_data";
    public static final String NOTIFICATIONS_LIST = "notifications_list";
    private static final String IS_FIRST_TIME = "isFirstTime";
    /**
     * Every method here uses this file name except clearSharedPreferences, which takes the file
     * name as an argument.
     */
    public static final String SHARED_PREFERENCE_NAME = "DonationApp";
    private static final String DEVICE_ID = "deviceId";
    private static final String CONTACT_NUMBER = "contact_number";
    private static final String ACTIVITY_TYPES = "activity_types";
    private static final String ROOM_TYPES = "room_types";
    private static final String DYNAMIC_CONSTANTS = "dynamic_constants";
    private static final String PROPERTY_APP_VERSION = "app_version";
    private static final String REGISTRATION_ID = "registration_id";
    public static final String USER_EMAIL_IDS = "email_ids";
    private static final String IS_FIRST_TIME_INTRO = "isFirstTime_intro";
    private static final String ALL_COUNTRIES_LIST = "list_countries";
    private static final String ALL_CITIES_LIST = "list_cities";
    private static final String EXCHANGE_RATES = "exchange_rates";
    public static final String MINIMUM_APP_VERSION = "minimum_app_version";
    public static final String APP_UPDATE = "app_update";

    /**
     * Private so the class is used only through its static methods.
     */
    private SharedPreferenceInfoUtil() {
    }

    public static void clearSharedPreferences(String preferences, Context context) {
        // Removes every key in the named file; commit() writes synchronously and its boolean
        // result is ignored.
        context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void storeRegistrationIdInPref(String registrationId, Context context) {
        // The id is written as a plain string and the current app version as an int under a
        // separate key, in two separate calls.
        int appVersion = CommonMethodSUtil.getAppVersion(context);
        SharedPreferenceUtil.addStringToSharedPreference(context, SHARED_PREFERENCE_NAME, REGISTRATION_ID, registrationId);
        SharedPreferenceUtil.addIntToSharedPreference(context, SHARED_PREFERENCE_NAME, PROPERTY_APP_VERSION, appVersion);
    }

    public static String getEmailId(Context context) {
        // Reads the plain string that setEmailId writes under the same key.
        return SharedPreferenceUtil.readSharedPreferenceString(context, SHARED_PREFERENCE_NAME, USER_EMAIL_IDS);
    }

    public static void setEmailId(Context context, String emailIds) {
        SharedPreferenceUtil.addStringToSharedPreference(context, SHARED_PREFERENCE_NAME, USER_EMAIL_IDS, emailIds);
    }

    public static boolean isFirstTime(Context context) {
        // Starts at false, so a conversion failure is reported as "not first time".
        boolean isFirstTime = false;
        try {
            isFirstTime = SharedPreferenceUtil.readSharedPreference(context, SHARED_PREFERENCE_NAME, IS_FIRST_TIME, Boolean.class);
        } catch (PreferencesToObjectConversionException e) {
            e.printStackTrace();
        }
        return isFirstTime;
    }

    public static void addFirstTimeUser(Context context, boolean isFirstTime) {
        try {
            // The boolean is boxed and stored through object conversion; isFirstTime reads it back
            // with Boolean.class.
            SharedPreferenceUtil.addObjectToSharedPreference(context, SHARED_PREFERENCE_NAME, IS_FIRST_TIME, isFirstTime);
        } catch (ObjectToPreferenceConversionException e) {
            e.printStackTrace();
        }
    }

    public static boolean isIntroShown(Context context) {
        // Defaults to false on a conversion failure, so the intro is treated as not yet shown.
        boolean introshown = false;
        try {
            introshown = SharedPreferenceUtil.readSharedPreference(context, SHARED_PREFERENCE_NAME, IS_FIRST_TIME_INTRO, Boolean.class);
        } catch (PreferencesToObjectConversionException e) {
            e.printStackTrace();
        }
        return introshown;
    }

    public static void addScreenSlidePref(Context context) {
        try {
            // Always writes true; nothing in this class sets the flag back to false except
            // clearing the whole file.
            SharedPreferenceUtil.addObjectToSharedPreference(context, SHARED_PREFERENCE_NAME, IS_FIRST_TIME_INTRO, true);
        } catch (ObjectToPreferenceConversionException e) {
            e.printStackTrace();
        }
    }

    public static void storeUserProfileData(Context applicationContext, AutoFillDO autoFillDO) {
        try {
            // If conversion fails, the error is printed and logged and the caller is not told.
            SharedPreferenceUtil.addObjectToSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, SAVEUSERPROFILEDATA, autoFillDO);
        } catch (ObjectToPreferenceConversionException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    public static AutoFillDO getUserProfileData(Context applicationContext) {
        try {
            // Any failure, a conversion error or any other exception, is logged and turns into the
            // null below. SplashScreenActivity calls getUser_id on this result without a null
            // check and relies on catching the NullPointerException.
            return SharedPreferenceUtil.readSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, SAVEUSERPROFILEDATA, AutoFillDO.class);
        } catch (PreferencesToObjectConversionException e) {
            ExceptionUtil.logError(e);
        } catch (Exception e) {
            ExceptionUtil.logError(e);
        }
        return null;
    }

    public static void storeTAG(Context applicationContext, String tag) {
        try {
            // The tag goes through the object path, not addStringToSharedPreference, and getTAG
            // reads it back with String.class.
            SharedPreferenceUtil.addObjectToSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, TAG, tag);
        } catch (ObjectToPreferenceConversionException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    public static String getTAG(Context applicationContext) {
        try {
            return SharedPreferenceUtil.readSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, TAG, String.class);
        } catch (PreferencesToObjectConversionException e) {
            ExceptionUtil.logError(e);
        } catch (Exception e) {
            ExceptionUtil.logError(e);
        }
        return null;
    }

    public static void storeHomeData(Context applicationContext, HomeDO homeDO) {
        try {
            // SplashScreenActivity writes the fetched home response here before leaving the splash
            // screen.
            SharedPreferenceUtil.addObjectToSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, SAVEHOMEDATA, homeDO);
        } catch (ObjectToPreferenceConversionException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    public static HomeDO getHomeData(Context applicationContext) {
        try {
            // Returns null when the stored value cannot be converted back into a HomeDO.
            return SharedPreferenceUtil.readSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, SAVEHOMEDATA, HomeDO.class);
        } catch (PreferencesToObjectConversionException e) {
            ExceptionUtil.logError(e);
        } catch (Exception e) {
            ExceptionUtil.logError(e);
        }
        return null;
    }

    public static void storeHomeCategoryData(Context applicationContext, CategoryDO categoryDO) {
        try {
            // Same store-and-swallow pattern as the home data, under its own key.
            SharedPreferenceUtil.addObjectToSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, SAVECATEGORYHOMEDATA, categoryDO);
        } catch (ObjectToPreferenceConversionException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

    public static CategoryDO getHomeCategoryData(Context applicationContext) {
        try {
            // Returns null on any read or conversion failure.
            return SharedPreferenceUtil.readSharedPreference(applicationContext, SHARED_PREFERENCE_NAME, SAVECATEGORYHOMEDATA, CategoryDO.class);
        } catch (PreferencesToObjectConversionException e) {
            ExceptionUtil.logError(e);
        } catch (Exception e) {
            ExceptionUtil.logError(e);
        }
        return null;
    }
}
