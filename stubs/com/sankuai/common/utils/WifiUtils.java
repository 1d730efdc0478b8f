/*
 * Stand-in for the maker's common-utils WifiUtils (SDK not in the tree): the current WiFi
 * connection as Android's WifiManager reports it, for logging.
 */
package com.sankuai.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class WifiUtils {

    private WifiUtils() {
    }

    /**
     * The connection info of the WiFi the device is on, or null when there is no WiFi manager or
     * it cannot be read.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager == null ? null : wifiManager.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }
}
