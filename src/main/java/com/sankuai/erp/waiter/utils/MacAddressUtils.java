/*
 * Reads the device's Wi-Fi MAC address as a string, picking the source by Android SDK level: below
 * M it asks WifiManager for the connection info, and from M on it scans the network interfaces for
 * wlan0 and formats that interface's hardware address bytes. Each reader catches its own
 * exceptions, logs them with LoganLogger under one fixed tag and then returns an empty string. A
 * third reader, which runs cat on the sysfs address file, is kept but marked deprecated and is not
 * reached from getMacAddress3. As in the other helpers, each method first lets PatchProxy forward
 * the call when a replacement is installed.
 */
package com.sankuai.erp.waiter.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class MacAddressUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag under which every failure in this class is logged.
     */
    private static final String tag = "MacAddressUtils";

    public MacAddressUtils() {
        Class[] argTypes = {};
        Object[] argValues = {};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "58f7fda2a7cdd865c9159f51718ea3fc",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "58f7fda2a7cdd865c9159f51718ea3fc",
                    argTypes, void.class);
            return;
        }
    }

    /**
     * Below M the Wi-Fi API is used; from M on, the wlan0 interface is read. N
     * directly follows M, so every SDK level takes a branch.
     */
    public static String getMacAddress3(Context context) {
        Class[] argTypes = {Context.class};
        Object[] argValues = {context};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "ec559078ce9dee62698b287f75a672b4",
                4611686018427387904L, argTypes, String.class)) {
            return (String) PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true,
                    "ec559078ce9dee62698b287f75a672b4", argTypes, String.class);
        }

        String macValue = "";

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macValue = getMacByWifi(context);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            macValue = getMacByNetworkInterface();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //尝试通过网络接口获取MAC值
            macValue = getMacByNetworkInterface();
        }
        return macValue;
    }

    /**
     * Looks up the Wi-Fi system service and returns the MAC address from the current connection
     * info.
     */
    private static String getMacByWifi(Context context) {
        Class[] argTypes = {Context.class};
        Object[] argValues = {context};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "f77077566c4d57478a6b2cf58d380c0f",
                4611686018427387904L, argTypes, String.class)) {
            return (String) PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true,
                    "f77077566c4d57478a6b2cf58d380c0f", argTypes, String.class);
        }

        //调用Android服务获取Mac地址
        try {
            // The lookup goes through the application context, so the result does not depend on
            // which kind of Context the caller passed.
            WifiManager mWifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // A device without a Wi-Fi service gives an empty result instead of a failure.
            if (mWifi == null) {
                return "";
            }
            // Any exception on this path, including a NullPointerException from a null connection
            // info, drops to the catch below, is logged, and yields an empty string.
            return mWifi.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            LoganLogger.e(tag, "get mac by api address failed", e);
        }
        return "";
    }

    @Deprecated
    private static String getMacByCat() {
        Class[] argTypes = {};
        Object[] argValues = {};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "edba0f008c893d559cb52f280053b3f2",
                4611686018427387904L, argTypes, String.class)) {
            return (String) PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true,
                    "edba0f008c893d559cb52f280053b3f2", argTypes, String.class);
        }

        String macSerial = "";
        //尝试cat方式
        try {
            String cmd = "cat /sys/class/net/wlan0/address";

            Process pp = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line;
            // The reader is closed and the process destroyed even if readLine throws, so the child
            // process is not left running.
            try {
                line = input.readLine();
            } finally {
                input.close();
                pp.destroy();
            }
            // No output line means nothing was read, so the empty default is returned.
            if (line == null) {
                return macSerial;
            }
            macSerial = line.trim();// 去空格
        } catch (Exception e) {
            LoganLogger.e(tag, "get mac by cat file address failed", e);
        }
        return macSerial;
    }

    /**
     * Walks the interfaces until the first one named wlan0, ignoring case, and returns its
     * hardware address as colon-separated upper-case hex.
     */
    private static String getMacByNetworkInterface() {
        Class[] argTypes = {};
        Object[] argValues = {};
        if (PatchProxy.isSupport(argValues, null, changeQuickRedirect, true, "2bbda873a76e98dffc4ecc621bbc4445",
                4611686018427387904L, argTypes, String.class)) {
            return (String) PatchProxy.accessDispatch(argValues, null, changeQuickRedirect, true,
                    "2bbda873a76e98dffc4ecc621bbc4445", argTypes, String.class);
        }

        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (interfaceEnumeration.hasMoreElements()) {
                NetworkInterface networkInterface = interfaceEnumeration.nextElement();
                if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    byte[] addrBytes = networkInterface.getHardwareAddress();
                    // An interface with no readable hardware address gives an empty string right
                    // away; the search does not go on to any later interface.
                    if (addrBytes == null) {
                        return "";
                    }
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : addrBytes) {
                        // %02X pads each byte to two hex digits and prints a negative byte as its
                        // unsigned value, so the bytes 0x00, 0x1A, 0xFF give "00:1A:FF:" with one
                        // trailing colon.
                        res1.append(String.format("%02X:", b));
                    }

                    // Drops that trailing colon; the emptiness check guards a zero-length address,
                    // where deleteCharAt(-1) would throw.
                    if (!TextUtils.isEmpty(res1)) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            LoganLogger.e(tag, "get mac from hardware address failed", e);
        }
        // Reached when no interface is named wlan0 or after an exception has been logged.
        return "";
    }
}
