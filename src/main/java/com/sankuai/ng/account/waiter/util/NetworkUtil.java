/*
 * Reports connectivity through the application's ConnectivityManager, which is obtained from
 * AppContext on each call. Every method answers false when the manager is missing or when it
 * catches an exception, which it logs first.
 */
package com.sankuai.ng.account.waiter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;

public class NetworkUtil {

    public static final String TAG = "NetworkUtil";

    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Throwable e) {
            Logger2.error(TAG, "isNetworkConnected", e);
        }
        return false;

    }

    public static boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Queries the Wi-Fi network directly rather than the active one, so the result can
                // be true while another network is active.
                NetworkInfo netWkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                return netWkInfo != null && netWkInfo.isConnected();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "checkWifiStatus", e);
        }
        return false;
    }

    /** 判断是否为以太网或者是wifi */
    public static boolean isWifiOrEthernet() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // With no active network, getActiveNetworkInfo returns null, and the call throws
                // NullPointerException; the catch below turns that into false. The type is checked
                // without looking at isConnected.
                int type = cm.getActiveNetworkInfo().getType();
                Logger2.info(TAG, "network type: " + type);
                if(type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
        }
        return false;
    }
}
