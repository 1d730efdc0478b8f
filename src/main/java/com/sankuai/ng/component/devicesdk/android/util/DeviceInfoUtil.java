/*
 * Builds a device key and returns it hashed, as the DeviceInfoProvider that getInstance returns.
 * getUnionId joins labelled segments from the Wi-Fi MAC (through getMacAddress), the IMEI and the
 * SIM serial. If none are found it falls back to ANDROID_ID, then to a random UUID. md5 turns the
 * joined text into 32 hex chars, and the first 19 of those chars are put in front of the hash.
 * isEmpty is the shared test for absent values throughout.
 */
package com.sankuai.ng.component.devicesdk.android.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;
import com.sankuai.ng.component.devicesdk.common.DeviceInfoProvider;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 获取设备UnionId默认类
 */
public class DeviceInfoUtil implements DeviceInfoProvider {

    private static final String TAG = "DeviceInfoUtil";

    // unionId 前缀长度
    private static final int UNION_ID_PREFIX_LENGTH = 19;

    /**
     * Private so that the only instance is the one DeviceInfoHolder creates.
     */
    private DeviceInfoUtil() {
    }

    /**
     * The JVM creates the holder's instance when DeviceInfoHolder first loads, so the first call
     * builds it and every later call shares it.
     */
    public static DeviceInfoUtil getInstance() {
        return DeviceInfoHolder.INSTANCE;
    }


    @Override
    public String getUnionId() {
        AppLog.debug(TAG, "getLocalUnionId start");
        Context context = DeviceSdk.getContext();
        StringBuilder builder = new StringBuilder();
        try {
            String mac = getMacAddress(context);
            // Empty values and "000000" add nothing, so only a usable MAC adds a "/wifi/<mac>"
            // segment.
            if (!isEmpty(mac) && !"000000".equals(mac)) {
                builder.append("/wifi/").append(mac);
            }
            // IMEI and SIM serial are read only when READ_PHONE_STATE is granted; without it, the
            // key rests on the MAC alone or on the fallbacks below.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm.getDeviceId();
                if (!isEmpty(imei) && !"000000".equals(imei)) {
                    builder.append("/imei/").append(imei);
                }
                String simSN = tm.getSimSerialNumber();
                if (!isEmpty(simSN)) {
                    builder.append("/sn/").append(simSN);
                }
            }
        } catch (Exception e) {
            // An exception stops collection early but keeps any segments already appended, such as
            // the wifi part when the phone read throws.
            AppLog.error(TAG, "[getLocalUnionId]", e);
        }
        // ANDROID_ID is consulted only when no hardware segment was found.
        if (isEmpty(builder.toString())) {
            String androidId = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
            if (!isEmpty(androidId)) {
                builder.append("/androidId/").append(androidId);
            }
        }
        // Last resort: a fresh random UUID, so in this case each call yields a different id.
        if (isEmpty(builder.toString())) {
            String uuid = randomUuid();
            builder.append("/uuid/").append(uuid);
        }
        String unionId = builder.toString();
        AppLog.monitor(TAG, "getLocalUnionId success, unionId : " + unionId);
        String unionIdMd5;
        try {
            unionIdMd5 = md5(unionId);
        } catch (NoSuchAlgorithmException e) {
            // With no MD5 provider, a random 32-char UUID stands in for the hash, so the length
            // stays the same.
            unionIdMd5 = randomUuid();
            AppLog.error(TAG, "getLocalUnionId", e);
        }

        AppLog.monitor(TAG, "getLocalUnionId md5 end, unionId : " + unionIdMd5);
        // Worked length: a 32-char hash becomes its first 19 chars followed by the whole hash, 51
        // chars in all.
        if (unionIdMd5 != null && unionIdMd5.length() > UNION_ID_PREFIX_LENGTH){
            unionIdMd5 = unionIdMd5.substring(0, UNION_ID_PREFIX_LENGTH) + unionIdMd5;
        }
        return unionIdMd5;
    }

    private static String md5(String text) throws NoSuchAlgorithmException {
        AppLog.debug(TAG, "deviceInfo to md5 : " + text);

        // getBytes uses the platform default charset, and the 16-byte digest gives 32 lowercase
        // hex chars.
        byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes());
        StringBuilder buffer = new StringBuilder();
        for (int offset = 0; offset < bytes.length; offset++) {
            // Masking with 0xFF maps negative bytes to 0–255, and values under 16 get a leading 0,
            // so 0x05 gives "05" and not "5".
            int i = bytes[offset] & 0xFF;
            String hex = Integer.toHexString(i);
            if (hex.length() < 2) {
                buffer.append(0);
            }
            buffer.append(hex);
        }

        return buffer.toString();
    }

    public static boolean isEmpty(String text) {
        // The literal text "null", in any case, also counts as empty.
        return text == null || text.length() == 0 || "null".equalsIgnoreCase(text);
    }

    private static String getMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            String mac = wifiInfo.getMacAddress();
            // Android reports 02:00:00:00:00:00 when the real MAC is hidden; that value and empty
            // values fall through to the wlan0 lookup.
            if (!isEmpty(mac) && !"02:00:00:00:00:00".equals(mac) && !"000000".equals(mac)) {
                return mac;
            }

            // 系统返回的 MAC 无效时，从 wlan0 网卡读取
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 with no hardware address returns "" at once, without searching further.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and the trailing
                    // colon is cut below, so {0x0A, 0x1B} gives 0A:1B.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            AppLog.error(TAG, "[getMacAddress]", e);
        }
        // With no wlan0 interface, or after any exception, the result is "", which getUnionId
        // treats as no MAC.
        return "";
    }

    private static String randomUuid() {
        String uuid = UUID.randomUUID().toString();
        // Removing the dashes leaves 32 hex chars.
        return uuid.replaceAll("-", "");
    }

    /**
     * Holder idiom: class initialization creates INSTANCE lazily and thread-safely.
     */
    private static class DeviceInfoHolder {
        private static final DeviceInfoUtil INSTANCE = new DeviceInfoUtil();
    }
}
