/*
 * Collects app, device, display, network and SIM details into public static fields, so any code
 * can read them after init. init runs one loader per group. Most loaders catch their own failures,
 * so a failing source leaves its field null or at its earlier value instead of stopping the rest.
 * Channel is read from an entry name inside the installed APK, the signature from the package
 * manager, and the serial number through reflection on a system properties class.
 */
package com.sankuai.erp.platform;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.WorkerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.util.MacAddressUtils;
import com.sankuai.erp.platform.util.ObjectUtil;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 设备信息
 */
public class DeviceInfo2 {
    /**
     * 程序版本
     */
    public static String versionName;
    /**
     * 程序构建版本
     */
    public static int    versionCode;
    /**
     * sdk level
     */
    public static int    sdkVersion;
    /**
     * 渠道名称
     */
    public static String channel;
    /**
     * 设备唯一编号
     */
    public static String uuid;
    /**
     * 屏幕宽度
     */
    public static int    screenWidth;
    /**
     * 屏幕高度
     */
    public static int    screenHeight;
    /**
     * 屏幕像素密度
     */
    public static float  density;
    /**
     * 屏幕DPI
     */
    public static int    densityDpi;
    /**
     * 设备型号
     */
    public static String deviceModel = "";
    /**
     * Device id
     */
    public static String deviceId;
    /**
     * 网络类型
     */
    public static String networkType;
    /**
     * 网络子类型
     */
    public static String networkSubtype;
    /**
     * 网络运营商
     */
    public static String networkOperator;
    /**
     * mac 地址
     */
    public static String macAddress;
    /**
     * SIM 卡 序列号
     */
    public static String simSerial;
    /**
     * imsi
     */
    public static String imsi;
    /**
     * 签名信息
     */
    public static String signature;
    /**
     * 设备序列号
     */
    public static String serialNumber;

    /**
     * Each call refreshes the fields again. An exception that its loader does not catch, such as
     * one from loadDisplayMetrics, stops init before the later loaders run.
     */
    public static void init(Application app) {
        loadVersion(app);
        sdkVersion = Build.VERSION.SDK_INT;
        deviceModel = Build.MODEL;
        channel = loadChannel(app);
        loadUuid(app);
        loadDisplayMetrics(app);
        loadNetwork(app);
        loadSimInfo(app);
        loadMacAddress(app);
        loadDeviceId(app);
        loadSerialNumber();
        signature = getSignature(app);
    }

    private static void loadUuid(Context app) {
        // Reads the stored "uuid" preference, defaulting to the empty string, which getDeviceUuid
        // treats as absent.
        uuid = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).getString("uuid", "");
    }

    private static void loadVersion(Application app) {
        // On NameNotFoundException, versionName and versionCode keep their previous values.
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    @SuppressLint("HardwareIds")
    private static void loadDeviceId(Application app) {
        // Reset first so a value from an earlier init is not kept. The telephony id is tried
        // first, with any exception swallowed. Then ANDROID_ID is used, and "" as a last resort,
        // so deviceId is never null afterwards.
        deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getDeviceId() != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
        }

        if (deviceId == null) {
            deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        if (deviceId == null) {
            deviceId = "";
        }
    }

    private static String loadChannel(Context app) {
        return findMetaEntry(app, "META-INF/mtchannel");
    }

    private static String findMetaEntry(Context app, final String prefix) {
        String apkPath = app.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        String data = "";
        try {
            // Scans the APK's zip entries for the first name starting with prefix. If none
            // matches, or the APK cannot be opened, data stays "".
            zipFile = new ZipFile(apkPath);
            Enumeration entries = zipFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                String fileName = zipEntry.getName();

                if (fileName.startsWith(prefix)) {
                    data = fileName;
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            // Closes the zip in every case, ignoring errors from close.
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Exception e) {
            }
        }
        // The channel is everything after the first underscore. For "META-INF/mtchannel_abc_def",
        // split gives three parts, the first 18 characters long, so substring(19) yields
        // "abc_def". With no match, no underscore, or only a trailing underscore (split drops
        // trailing empty parts), there is one part and "jenkins" is returned.
        String[] names = data.split("_");
        String channel = "jenkins";
        if (names.length >= 2) {
            channel = data.substring(names[0].length() + 1);
        }

        return channel;
    }

    private static void loadDisplayMetrics(Context app) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
    }

    private static void loadNetwork(Context app) {
        try {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network both type fields become "" rather than null. An exception is
            // logged and leaves any field not yet set unchanged.
            NetworkInfo info = cm.getActiveNetworkInfo();
            networkType = (info == null) ? "" : info.getTypeName();
            networkSubtype = (info == null) ? "" : info.getSubtypeName();
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = tm.getNetworkOperatorName();
        } catch (Exception e) {
            Logger.error("Init network error", e);
        }
    }

    @SuppressLint("HardwareIds")
    private static void loadMacAddress(Context app) {
        // 去掉 mac 地址中的冒号并转为大写
        macAddress = getMacAddress(app);
        // Strips colons and upper-cases the text. A null from getMacAddress stays null.
        if (macAddress != null) {
            macAddress = macAddress.replaceAll(":", "").toUpperCase(Locale.CHINA);
        }
    }

    @SuppressLint("HardwareIds")
    private static void loadSimInfo(Context app) {
        // Both values come from TelephonyManager. Any exception is logged and leaves simSerial and
        // imsi as they were.
        try {
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            // 获取序列号（sim card 的唯一标识）
            simSerial = tm.getSimSerialNumber();
            // 获取 imsi（international mobile subscriber identity，国际移动用户识别码）
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
            Logger.error("Init imsi error", e);
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        return MacAddressUtils.getMacAddress2(context);
    }

    public static String getSignature(Context context) {
        // Loads every installed package with signatures and matches this app's package name. It
        // returns that package's first signature as a char string, or null when the package is not
        // in the list.
        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_SIGNATURES);
        Iterator<PackageInfo> infoIterator = packageInfos.iterator();
        while (infoIterator.hasNext()) {
            PackageInfo packageInfo = infoIterator.next();
            if (ObjectUtil.equalsSafe(packageInfo.packageName, context.getPackageName())) {
                return packageInfo.signatures[0].toCharsString();
            }
        }

        return null;
    }

    @SuppressLint("HardwareIds")
    private static void loadSerialNumber() {
        try {
            // SystemProperties is reached by reflection. Its get method is static, so the class
            // object passed as receiver is ignored. Any failure is logged at debug level and
            // leaves serialNumber unchanged.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialNumber = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            Logger.debug("BaseConfig", "initT1Sn error");
        }
    }

    /**
     * 获取设备uuid
     *
     * @return 设备uuid
     */
    @WorkerThread
    public static String getDeviceUuid() {

        String uuid;
        // Uses the uuid loaded by init when it is non-empty, otherwise asks Statistics.getUnionId.
        // The WorkerThread annotation marks this for calls off the main thread.
        if (TextUtils.isEmpty(DeviceInfo2.uuid)) {
            uuid = com.meituan.android.common.statistics.Statistics.getUnionId();
        } else {
            uuid = DeviceInfo2.uuid;
        }
        return uuid;
    }
}
