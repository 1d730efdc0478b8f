/*
 * Reports device network state: a coarse connection category from the connectivity and telephony
 * services, a connected flag, the first non-loopback IPv4 address of the local interfaces, and a
 * check for dotted-quad IPv4 text. getNetworkType maps the active network to the NETWORK_
 * constants. It hands mobile links to getMobileNetworkType, which sorts the radio type through
 * is2GType and is3GType. isIpAddress splits text into four parts and validates each through
 * isValidIpPart.
 */
package com.sankuai.erp.base.service.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sankuai.ng.commonutils.NumberUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public final class NetUtils {
    /**
     * 未知网络
     */
    public static final int NETWORK_UNKNOWN = 0;
    /**
     * WIFI网络
     */
    public static final int NETWORK_WIFI = 1;
    /**
     * 2G网络
     */
    public static final int NETWORK_2G = 2;
    /**
     * 3G网络
     */
    public static final int NETWORK_3G = 3;
    /**
     * 4G网络
     */
    public static final int NETWORK_4G = 4;
    /**
     * 有线网络
     */
    public static final int NETWORK_ETHERNET = 5;
    private static final String TAG = "NetUtils";

    private NetUtils() {
    }

    /**
     * 获取当前网络类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static int getNetworkType(Context context) {
        // Every missing piece, from a null context to no active network, falls back to
        // NETWORK_UNKNOWN, and so does any thrown exception. Active network types other than the
        // three checked end there too.
        if (context == null) {
            return NetUtils.NETWORK_UNKNOWN;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm == null) {
                return NetUtils.NETWORK_UNKNOWN;
            }

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo == null) {
                return NetUtils.NETWORK_UNKNOWN;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetUtils.NETWORK_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileNetworkType(context);
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return NetUtils.NETWORK_ETHERNET;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return NetUtils.NETWORK_UNKNOWN;
    }

    /**
     * A missing telephony service yields NETWORK_2G rather than unknown. Any radio type outside
     * the 2G, 3G and LTE lists yields NETWORK_UNKNOWN.
     */
    private static int getMobileNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager == null) {
            return NetUtils.NETWORK_2G;
        }

        int dataNetworkType = telephonyManager.getNetworkType();

        if (is2GType(dataNetworkType)) {
            return NetUtils.NETWORK_2G;
        } else if (is3GType(dataNetworkType)) {
            return NetUtils.NETWORK_3G;
        } else if (dataNetworkType == TelephonyManager.NETWORK_TYPE_LTE) {
            return NetUtils.NETWORK_4G;
        }

        return NetUtils.NETWORK_UNKNOWN;
    }

    private static boolean is3GType(int dataNetworkType) {
        return dataNetworkType == TelephonyManager.NETWORK_TYPE_UMTS ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_HSPAP ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_HSUPA ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_HSPA ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_EVDO_B ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_EHRPD;
    }

    private static boolean is2GType(int dataNetworkType) {
        return dataNetworkType == TelephonyManager.NETWORK_TYPE_GPRS ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_EDGE ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_CDMA ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_1xRTT ||
                dataNetworkType == TelephonyManager.NETWORK_TYPE_IDEN;
    }

    /**
     * Needs a non-null context; returns true only when an active network exists and reports
     * isConnected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (mConnectivity != null) {
            NetworkInfo info = mConnectivity.getActiveNetworkInfo();

            if (info != null && info.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return IP地址，若出现错误或未找到返回null
     */
    public static String getLocalIpAddress() {
        // Walks every interface and address in enumeration order and returns the first IPv4
        // address that is not loopback, so with several interfaces up the choice follows that
        // order. IPv6 addresses are ignored, and a SocketException gives null.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public static boolean isIpAddress(String ip) {
        // String.split drops trailing empty strings, so "1.2.3.4." would split into four parts;
        // the endsWith check rejects it first.
        if (TextUtils.isEmpty(ip) || ip.endsWith(".")) {
            return false;
        }

        String[] split = ip.split("\\.");

        return split.length == 4 && isValidIpParts(split[0], split[1], split[2], split[3]);
    }

    public static boolean isValidIpParts(String a, String b, String c, String d) {
        return isValidIpPart(a) && isValidIpPart(b) && isValidIpPart(c) && isValidIpPart(d);
    }

    public static boolean isValidIpPart(String part) {
        // Each part must come to 0 through 255. The -1 default lies outside that range, so a part
        // that takes the default is rejected, and "256" fails the upper bound.
        int p = NumberUtils.parseInt(part, -1);

        return p >= 0 && p <= 255;
    }
}
