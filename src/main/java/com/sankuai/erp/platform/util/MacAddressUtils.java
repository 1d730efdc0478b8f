/*
 * Reads the device's Wi-Fi MAC address using one of three strategies chosen by API level:
 * WifiManager below M, the wlan0 sysfs file on M, and the wlan0 NetworkInterface from N onward.
 * Each strategy catches its own failures and falls back to an empty string.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 获取MacAddress的工具类
 */
public class MacAddressUtils {
    /**
     * 兼容不同版本获取macAddress
     *
     * @param context Context
     * @return mac
     */
    public static String getMacAddress2(Context context) {
        String macAddress = "";
        // Exactly one branch runs for any SDK level, since the three ranges cover all values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //6.0
            macAddress = getSysfsMacAddress();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            macAddress = getInterfaceMacAddress();
        }
        return macAddress;
    }

    /**
     * Android 6.0以下的普通方法
     *
     * @param context Context
     * @return wifiMacAddress
     */
    private static String getWifiMacAddress(Context context) {
        try {
            WifiManager wim = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            // A missing service, or any exception during the query, yields an empty string.
            if (wim == null) {
                return "";
            }
            return wim.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Android 6.0
     *
     * @return sysfsMacAddress
     */
    private static String getSysfsMacAddress() {
        String macSerial = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            // Spawns a shell process to read the address file. The finally block closes the reader
            // and destroys the process whether or not reading succeeded.
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            // Keeps only the first line, trimmed. If the file yields no line, readLine returns
            // null, the loop ends, and the method returns an empty string.
            for (; null != macSerial; ) {
                macSerial = input.readLine();
                if (macSerial != null) {
                    macSerial = macSerial.trim();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        return macSerial == null ? "" : macSerial;
    }

    /**
     * Android 7.0
     *
     * @return interfaceMacAddress
     */
    private static String getInterfaceMacAddress() {
        try {
            StringBuilder mac = new StringBuilder();
            List<NetworkInterface> localInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : localInterfaces) {
                // Only the interface named wlan0, compared case-insensitively, is read. Without
                // one the builder stays empty and an empty string is returned.
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    // An interface without a hardware address returns an empty string at once.
                    return "";
                }
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits plus a colon, so bytes 0x0A and
                    // 0x1B give 0A:1B: before the trailing colon is removed.
                    mac.append(String.format("%02X:", b));
                }
                if (!TextUtils.isEmpty(mac)) {
                    mac.deleteCharAt(mac.length() - 1);
                }
                break;
            }
            return mac.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
