/*
 * Sends API metrics to CatUtil.api, adding an "offline." prefix to the key when the host
 * environment is not online.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import com.sankuai.sjst.local.server.config.context.HostContext;

import java.util.Map;

public class CatHelper {

    /**
     * offline.
     */
    private static final String OFFLINE = "offline.";

    public static void api(long errorCode, String keyUrl, int duration, int errorLevel, int product, int cost) {
        api(errorCode, keyUrl, duration, errorLevel, product, cost, null);
    }

    public static void api(long errorCode, String keyUrl, int duration, int errorLevel, int product, int cost, Map<String, ?> globalMap) {
        // For example, "order/pay" becomes "offline.order/pay". Keys that already start with the
        // prefix, and null keys, pass through unchanged.
        if (!HostContext.getAppEnv().getEnv().isOnline() && keyUrl != null && !keyUrl.startsWith(OFFLINE)) {
            keyUrl = OFFLINE + keyUrl;
        }
        // globalMap is not forwarded.
        CatUtil.api(errorCode, keyUrl, duration, errorLevel, product, cost);
    }
}
