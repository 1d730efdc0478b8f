/*
 * Holds the host names, base URL and request parameter names for the network layer as plain static
 * constants with no behaviour. DEFAULT_HOST aliases PRIMARY_HOST, so the base URL points at the
 * primary host.
 */
package com.meituan.epassport.libcore.network;

public class NetworkConstants {
    public static final String SECONDARY_HOST = "alt-login.example";
    public static final String PRIMARY_HOST = "login.example";
    public static final String BETA_HOST = "login.beta.example";
    public static final String TEST_HOST = "login.test.example";
    public static final String DEV_HOST = "login.dev.example";
    public static final String ST_HOST = "login.st.example";
    public static final String DEFAULT_HOST = PRIMARY_HOST;

    public static final int[] LOGIN_TYPES = {
            10, 11,
            12, 13
    };

    /**
     * Five hosts with the default host last; SECONDARY_HOST is not among them.
     */
    public static final String[] ENV_HOSTS = {
            BETA_HOST,
            TEST_HOST,
            DEV_HOST,
            ST_HOST,
            DEFAULT_HOST
    };

    /**
     * Has as many entries as ENV_HOSTS, but this class does not itself pair the two arrays.
     */
    public static final int[] PRIORITY_ORDER = {
            4,
            5,
            3,
            2,
            1
    };

    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";
    /**
     * The https scheme joined to DEFAULT_HOST with no path; PassportApiClient uses it as the
     * Retrofit base URL.
     */
    public static final String BASE_URL = "https://" + DEFAULT_HOST;

    public static final String PART_KEY_PARAM = "part_key";
    public static final String PART_TYPE_PARAM = "part_type";
    public static final String LOGIN_TYPE = "login";
    public static final String PTHD_TYPE = "pthd";
    public static final String PASSWORD_TYPE = "password";
    public static final String REMEMBER_PASSWORD_PARAM = "remember_password";
    public static final String MOBILE_PARAM = "mobile";
    public static final String SMS_CODE_PARAM = "sms_code";
    public static final String INTERCODE_PARAM = "intercode";
    public static final String DYNAMIC_BG_SOURCE_PARAM = "dynamic_bg_source";
    /**
     * SignInterceptor matches this field name as a literal string, strips it from form bodies and
     * uses its presence to switch to the sub-brand key and secret.
     */
    public static final String WAIMAI_LOGIN_PARAM = "isWaiMaiLogin";
}
