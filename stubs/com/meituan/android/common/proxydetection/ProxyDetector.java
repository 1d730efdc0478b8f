package com.meituan.android.common.proxydetection;

/**
 * 替身（stand-in for the guard SDK's ProxyDetector）：看系统代理设置是否给了代理主机。
 */
public class ProxyDetector {
    public static boolean isProxied() {
        String host = System.getProperty("http.proxyHost");
        return host != null && host.length() > 0;
    }
}
