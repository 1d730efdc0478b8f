/*
 * 网络状态：当前是否联网，以及网络类型（0 为 WIFI，2/3/4 为 2G/3G/4G，其它为 -1），由 NetUtils 读取系统网络信息。
 */
package com.sankuai.ng.common.utils;

import android.content.Context;

import com.sankuai.erp.base.service.utils.NetUtils;

public final class NetworkUtils {

    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_NONE = -1;

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        // A null context gives false without calling NetUtils.
        return context != null && NetUtils.isConnected(context);
    }

    /**
     * Same as isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    /**
     * Same as isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static int getNetworkType(Context context) {
        // The context is passed on without a null check.
        int type = NetUtils.getNetworkType(context);
        // WIFI maps to NETWORK_WIFI, the three mobile types keep NetUtils's own values, and every
        // other value becomes NETWORK_NONE.
        switch (type) {
            case NetUtils.NETWORK_WIFI:
                return NETWORK_WIFI;
            case NetUtils.NETWORK_2G:
            case NetUtils.NETWORK_3G:
            case NetUtils.NETWORK_4G:
                return type;
            default:
                return NETWORK_NONE;
        }
    }
}
