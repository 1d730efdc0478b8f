/*
 * Holds the selectable server base URLs and the one currently chosen, which starts as production.
 */
package com.meituan.epassport.network;

public class HostConfig {
    public static final String DEV_HOST = "http://development.example";

    public static final String BETA_HOST = "http://staging.example";

    public static final String PRODUCTION_HOST = "https://production.example";

    private static String currentHost = PRODUCTION_HOST;

    public static void setUseDevHost(boolean useDevHost) {
        // Passing false selects the production host; the beta host is not picked by this method.
        if (useDevHost) {
            currentHost = DEV_HOST;
        } else {
            currentHost = PRODUCTION_HOST;
        }
    }

}
