/*
 * Static helpers used across the app: text checks and parsing (email, phone, SMS code, times,
 * currency), package and device queries, status bar coloring, network checks with matching error
 * messages, JSON-to-map conversion and saving an image as a JPEG under external storage. The only
 * shared state is the compiled email pattern and the fixed image name. storeFileInLocalStorage
 * relies on getFilename to create the folder before it writes.
 */
package com.minoza.base.methods;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.minoza.R;
import com.minoza.core.utils.ExceptionUtil;
import com.minoza.core.utils.InvalidLocationException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class CommonMethodSUtil {
    /**
     * getFilename builds one fixed .jpg path from this name, so each saved image overwrites the
     * previous one.
     */
    private static final String IMAGE_NAME = "profile_pic";

    /**
     * This is a case-sensitive substring test, and a null message throws NullPointerException.
     */
    public static boolean isTheMessageFromZopky(String message) {
        return message.contains("Zopky");
    }

    /**
     * The local part is letters, digits and ._%+-, followed by a domain ending in a dot and a 2 to
     * 6 letter suffix; CASE_INSENSITIVE lets the A-Z classes also match lower case.
     */
    public final static Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
                    Pattern.CASE_INSENSITIVE);

    public static boolean validateEmail(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    /**
     * Returns the last five characters after trimming, so "Your code is 12345 " gives "12345". A
     * trimmed message shorter than five characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String getCodeFromMessage(String message) {
        String trimmed = message.trim();
        return trimmed.substring(trimmed.length() - 5, trimmed.length());
    }

    public static int dpToPx(int dp, Context context) {
        int px = 0;
        if (context != null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            try {
                // Scales by the screen's horizontal physical dpi over the 160 baseline: 10 dp at
                // an xdpi of 320 gives 20 px. A null context returns 0.
                px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
            } catch (NullPointerException e) {
            }
        }
        return px;
    }

    /**
     * A failed package lookup returns 0 here, while getAppVersion throws for the same case.
     */
    public static int getCurrentAppVersion(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * Turns "HH:mm" into 12-hour text: "15:30" gives "3:30 PM", "12:05" gives "12:05 PM", "00:10"
     * gives "12:10 AM". Null, empty or unparsable hours come back unchanged.
     */
    public static String convertTime(String originalTime) {

        if (originalTime != null && !originalTime.equals("")) {
            try {
                // Only the hour is parsed; the text after the first colon is copied unchanged, so
                // "9:5" becomes "9:5 AM" and "25:00" becomes "1:00 PM". Callers must include a
                // colon, because only NumberFormatException is caught and split(":")[1] throws on
                // colon-less input.
                int hour = Integer.parseInt(originalTime.split(":")[0]);
                if (hour >= 12) {
                    // Noon stays 12, while hours 13 to 23 map to 1 to 11.
                    if (hour != 12) {
                        hour = hour % 12;
                    }

                    originalTime = String.valueOf(hour) + ":" + originalTime.split(":")[1] + " PM";
                } else {
                    if (hour == 0) {
                        hour = 12;
                    }
                    originalTime = String.valueOf(hour) + ":" + originalTime.split(":")[1] + " AM";

                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return originalTime;
    }

    /**
     * Any exception, including one from a null context, counts as online, so showAppropriateError
     * then shows the actual exception rather than the offline toast.
     */
    public static boolean isNetworkAvailable(Context context) {

        boolean isAvailable;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // When there is no active network the call returns null, which counts as offline.
            isAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            // assume a connection when the state cannot be read
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * This does the same lookup as getCurrentAppVersion, but a failure becomes an unchecked
     * RuntimeException.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void changeStatusBarColor(Activity context) {
        try {
            Window window = context.getWindow();
            // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and FLAG_TRANSLUCENT_STATUS is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(context.getResources().getColor(R.color.colorPrimary));
        } catch (NoSuchMethodError e) {
            //do nothing..
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to getFilename's fixed path. Write errors are
     * printed and swallowed, and the finally block closes the stream even after a failure.
     */
    public static void storeFileInLocalStorage(Bitmap response) {
        String filename = getFilename();
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(filename);
            response.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void storeAudioFileInLocalStorage(String id) {
    }

    /**
     * Creates minoza/photos under external storage if needed; the returned path is the same on
     * every call.
     */
    public static String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "minoza/photos");
        if (!file.exists()) {
            // If mkdirs fails, the path is still returned, and opening it in
            // storeFileInLocalStorage raises FileNotFoundException, which is printed there.
            file.mkdirs();
        }
        String uriSting = (file.getAbsolutePath() + "/" + IMAGE_NAME + ".jpg");
        return uriSting;
    }

    public static void deleteTempFile(File imageFile) {
        // A missing file is skipped silently, and the result of delete is ignored.
        if (imageFile.exists())
            imageFile.delete();
    }

    /**
     * A FragmentActivity argument picks this overload as the more specific one, and it changes the
     * color from API 21 on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void changeStatusBarColor(FragmentActivity activity) {
        try {
            // Unlike the Activity overload, this checks the runtime version first, so devices
            // before API 21 skip these calls instead of relying on the error catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public static void toastNetworkUnAvailableError(Context activity) {
        Toast.makeText(activity, activity.getString(R.string.no_internet_error), Toast.LENGTH_LONG).show();
    }

    public static void showAppropriateError(Context activity, Exception error) {
        // The message depends on current connectivity: when online, or when the state is
        // unreadable, ExceptionUtil shows the exception; when offline, the no-internet toast
        // appears.
        if (CommonMethodSUtil.isNetworkAvailable(activity))
            ExceptionUtil.showException(activity, error);
        else
            CommonMethodSUtil.toastNetworkUnAvailableError(activity);
    }


    public static void checkForDistance(String latitude1, String longitude1, String latitude2, String longitude2) throws InvalidLocationException {
        // All four strings are parsed as floats, so non-numeric input throws NumberFormatException
        // before any check. A distance above 100 in either sign, in CalculateDistance's units,
        // throws InvalidLocationException.
        float distance = CalculateDistance.calculateDistance(Float.parseFloat(latitude1), Float.parseFloat(longitude1), Float.parseFloat(latitude2),
                Float.parseFloat(longitude2));
        if (Math.abs(distance) > 100) {
            throw new InvalidLocationException();
        }
    }

    public static String formatCurrency(int price) {
        // DecimalFormat applies only the last grouping interval in a pattern, here 3, so 1234567
        // formats as "1,234,567" with the default locale's separators.
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        String formatedPrice = formatter.format(price);
        return formatedPrice;
    }

    public static List<String> removeDupList(List<String> list, boolean ignoreCase) {
        Set set;
        // When ignoring case, the TreeSet keeps the first spelling of each key but sorts the
        // output, so [b, A, a] gives [A, b]. Otherwise LinkedHashSet keeps first-seen order, and
        // [b, A, a] stays [b, A, a].
        if (ignoreCase)
            set = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        else
            set = new LinkedHashSet();
        set.addAll(list);
        List res = new ArrayList(set);
        return res;
    }

    public static Map<String, Float> convertJsonStringToMap(String string) {

        ObjectMapper mapper = new ObjectMapper();
        Map<String, Float> map = new HashMap<String, Float>();
        try {
            // Jackson parse errors are IOExceptions, so malformed JSON prints a stack trace and
            // returns the empty HashMap created above.
            map = mapper.readValue(string, new TypeReference<Map<String, Float>>() {
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;

    }

    public static boolean isValidPhoneNumber(String mobNo) {
        //A regular expression to validate phone number, Length = 10
        //This will accept mobile numbers starting with 7, 8, 9
        String MOBILE_NUMBER_PATTERN = "^[789]\\d{9}$";

        //Creating a pattern for the regular expression
        Pattern pattern = Pattern.compile(MOBILE_NUMBER_PATTERN);

        //matching the phone number with the regular expression pattern
        Matcher matcher = pattern.matcher(mobNo);

        // matches() needs the whole string to fit: "9876543210" passes, while "+919876543210" or
        // text with spaces or dashes fails.
        return matcher.matches();
    }


    public static String convertMinutesTo24hourFormat(int minutes) {

        // Hours are not wrapped at 24, so 75 gives "01:15" and 1500 gives "25:00".
        String hour = String.valueOf(minutes / 60);
        if (hour.length() < 2)
            hour = "0" + hour;
        String minute = String.valueOf(minutes % 60);
        if (minute.length() < 2)
            minute = "0" + minute;

        return hour + ":" + minute;
    }

}
