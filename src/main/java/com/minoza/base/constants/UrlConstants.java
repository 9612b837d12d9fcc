/*
 * Builds every server address the app uses by string joining when the class is first loaded, so
 * the base is read from the system property only once and setting it later changes nothing. Most
 * addresses sit under the api/ path; the two one-time-code addresses hang straight off the base.
 */
package com.minoza.base.constants;

/**
 * Server addresses. All are built on one base address, the system property "minoza.server",
 * which defaults to a server on this machine.
 */
public class UrlConstants {

    /**
     * The value must end with a slash, because each address is appended to it directly; with the
     * default, the home address is the base followed by api/home.
     */
    public static final String BASE = System.getProperty("minoza.server", "http://127.0.0.1:18080/");
    /**
     * Private, so callers see only the finished addresses and never the api prefix alone.
     */
    private static final String API = BASE + "api/";

    public static final String TESTINGHOMEAPI = API + "home";
    public static final String TESTINGCATEGORIES = API + "categories";
    public static final String TESTINGNGOLIST = API + "ngos";
    public static final String TESTINGFUNDRAISERLIST = API + "fundraisers";
    public static final String TESTINGDISASTERLIST = API + "disasters";
    public static final String TESTINGNGODETAILS = API + "ngo";
    public static final String TESTINGFUNDRAISERDETAIL = API + "fundraiser";
    public static final String TESTINGDISASTERDETAIL = API + "disaster";
    public static final String TESTINGCHECKOUTDETAIL = API + "checkout";
    public static final String TESTINGSERVERSIDEHASHKEY = API + "hash";
    public static final String PANCARDUPDATE = API + "pan";
    public static final String TESTINGPASSWORDGENERATE = API + "password/generate";
    public static final String TESTINGFORGETPASSWORD = API + "password/reset";
    public static final String TESTINGPAYMENTHISTORYLIST = API + "history";
    public static final String TESTINGPAYMENTHISTORYDETAIL = API + "history/detail";
    public static final String UPDATEPHONENUMBER = API + "phone";
    public static final String USERDETAILS = API + "user";
    public static final String LOGIN = API + "login";
    public static final String GOOGLELOGIN = API + "login/google";
    public static final String SIGNUP = API + "signup";
    public static final String LOGOUT = API + "logout";
    public static final String CLOTHESDONATION = API + "clothes";
    /** Followed by a country id. */
    public static final String STATELIST = API + "states/";
    /** Followed by a state id. */
    public static final String CITYLIST = API + "cities/";
    /**
     * Joined to BASE rather than API, so these two addresses lie outside the api/ path.
     */
    public static final String GENERATEOTP = BASE + "otp/generate";
    public static final String VERIFYOTP = BASE + "otp/verify";
}
