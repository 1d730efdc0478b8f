/*
 * Builds a device identifier by joining build properties, telephony IDs, the Android ID and the
 * Wi-Fi MAC address, then hashing the text with MD5. The result is that digest followed by the
 * first 19 characters of a digest of the digest.
 */
package com.sankuai.ng.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sankuai.ng.commonutils.Md5Utils;

public class DeviceIdUtils {
    private DeviceIdUtils() {
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();

        /**
         * 设备构建信息
         */
        deviceId.append(Build.BOARD)        //主板
                .append(Build.BRAND)        //android系统定制商
                .append(Build.CPU_ABI)      //cpu指令集
                .append(Build.DEVICE)       //设备参数
                .append(Build.DISPLAY)      //构建版本显示名
                .append(Build.HOST)
                .append(Build.ID)           //修订版本列表
                .append(Build.MANUFACTURER) //硬件制造商
                .append(Build.MODEL)        //机型
                .append(Build.PRODUCT)      //产品名
                .append(Build.TAGS)         //描述Build的标签
                .append(Build.TYPE)         //builder类型
                .append(Build.USER);        //User名


        //IMEI; 手机唯一标识
        try {
            // Any failure here, such as a missing permission or no telephony service, is swallowed
            // and these IDs are left out; a null ID is appended as the text "null".
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId.append(tm.getDeviceId());
            // sim卡序列号
            deviceId.append(tm.getSimSerialNumber());

        } catch (Throwable e) {
            //ignore
        }

        //android id
        deviceId.append(Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));

        //mac address
        try {
            // As above, any failure just leaves the MAC address out.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            deviceId.append(wifi.getConnectionInfo().getMacAddress());
        } catch (Throwable e) {
            //ignore
        }


        // The result depends on every appended value, so a change in any of them, such as a
        // different MAC or a newly denied permission, gives a different ID.
        String idStr = Md5Utils.md5Hex(deviceId.toString().getBytes());

        // 拼接二次摘要的前19位
        return idStr + Md5Utils.md5Hex(idStr.getBytes()).substring(0, 19);
    }

}
