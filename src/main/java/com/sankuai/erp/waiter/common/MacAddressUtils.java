/*
 * Returns the device's Wi-Fi MAC address as a string and picks the source by Android SDK level. Up
 * to and including API 23 it asks WifiManager for the current connection info. From API 24 it
 * scans the network interfaces for wlan0 and formats its hardware bytes as colon-separated
 * uppercase hex. Every reader starts from an empty string, catches any exception, logs it through
 * LoganLogger under TAG and returns what it has, so callers get a string rather than an exception
 * on failure. Each method first checks PatchProxy against the shared static changeQuickRedirect,
 * and when a dispatch is supported it returns that result instead of running its own body.
 */
package com.sankuai.erp.waiter.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * @description: Mac地址获取工具类
 * 不同系统版本获取方式不一样
 *   API23及以前，使用wifimanager获取
 *   API24及以后，从无线网卡wlan0的硬件接口中获取mac地址
 */
public final class MacAddressUtils {

    public static final String TAG = "MacAddressUtils";
    /**
     * Shared by every method below as the redirect handle passed to PatchProxy; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getMacAddress2(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "5417a5ffa3ca3f499c92594c8c15462b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "5417a5ffa3ca3f499c92594c8c15462b");
        }
        // Stays empty only if no branch matches, but since M is API 23 and N is API 24 the three
        // branches cover every SDK level.
        String macAddress = "";
        // Levels below M and M itself take the same WifiManager path; only API 24 and later switch
        // to reading the network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            macAddress = getMacFromNetworkInterface();
        }

        return macAddress;
    }

    /**
     * 使用wifimanager获取mac地址
     * @return wifi Mac地址
     */
    private static String getWifiMacAddress(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "a35f534940873fbb8ba27ad590aa79e1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "a35f534940873fbb8ba27ad590aa79e1");
        }
        String macAddress = "";
        try{
            // Goes through the application context, so the WifiManager comes from the
            // application-level context whatever Context the caller passes.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return macAddress;
            }
            // Any exception here is caught below, logged, and leaves macAddress as the empty
            // string; this includes a NullPointerException when getConnectionInfo returns null. If
            // getMacAddress itself returns null, null is returned.
            WifiInfo info = wifiManager.getConnectionInfo();
            macAddress = info.getMacAddress();
        }catch (Exception e){
            LoganLogger.e(TAG, "get mac by api address failed", e);
        }
        return macAddress;
    }

    /**
     * 读sys文件系统来获取mac地址
     * @return Mac地址
     */
    @Deprecated
    private static String readMacFromSysFile() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8fddbc7c5ad8230ab0e3272f2cec448", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8fddbc7c5ad8230ab0e3272f2cec448");
        }
        LineNumberReader lineNumberReader = null;
        Process pp = null;
        String mac = "";
        try {
            // Runs cat on the sysfs address file of wlan0 as a child process and reads its
            // standard output.
            String cmd = "cat /sys/class/net/wlan0/address";
            pp = Runtime.getRuntime().exec(cmd);
            InputStream in = pp.getInputStream();
            InputStreamReader ir = new InputStreamReader(in);
            lineNumberReader = new LineNumberReader(ir);
            // 只读取第一行
            String line = lineNumberReader.readLine();
            // Only the first output line is used, with surrounding whitespace trimmed; no output
            // leaves mac as the empty string.
            if (line != null) {
                mac = line.trim();//去空格
            }
        } catch (Exception ex) {
            LoganLogger.e(TAG, "get mac by cat file address failed", ex);
        } finally {
            // Closing in finally runs on both the success and failure paths; a failure to close is
            // only printed and does not change the returned value.
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        return mac;
    }

    /**
     * 从wlan0网卡信息中读取本地硬件地址
     * @return mac地址
     */
    private static String getMacFromNetworkInterface() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc70d09345899de9292899a89a2a4373", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc70d09345899de9292899a89a2a4373");
        }
        String macAddress = "";
        try{
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            // A null enumeration is treated as having no interfaces and yields the empty string.
            if (interfaceEnumeration == null) {
                return macAddress;
            }

            NetworkInterface networkInterface;
            while (interfaceEnumeration.hasMoreElements()) {
                networkInterface = interfaceEnumeration.nextElement();
                // Only the first interface named wlan0 (case-insensitive) is examined, and the
                // method returns as soon as it is found; the empty string is returned if none is.
                if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    byte[] buf = networkInterface.getHardwareAddress();
                    // A null hardware address ends the search with the empty string rather than
                    // trying other interfaces.
                    if (buf == null) {
                        return macAddress;
                    }

                    StringBuilder strBuffer = new StringBuilder();
                    for (byte aBuf : buf) {
                        // Each byte becomes two uppercase hex digits plus a colon, and Formatter
                        // treats a negative byte as unsigned, so bytes {0x0A, (byte) 0xFF} give
                        // "0A:FF:".
                        strBuffer.append(String.format("%02X:", aBuf));
                    }

                    // Drops the trailing colon, turning "0A:FF:" into "0A:FF"; a zero-length
                    // hardware address leaves the builder empty, skips this step and returns the
                    // empty string.
                    if (!TextUtils.isEmpty(strBuffer)) {
                        strBuffer.deleteCharAt(strBuffer.length() - 1);
                    }

                    macAddress = strBuffer.toString();
                    return macAddress;
                }
            }
        }catch (Exception e){
            LoganLogger.e(TAG, "get mac from hardware address failed", e);
        }
        return macAddress;
    }

}
