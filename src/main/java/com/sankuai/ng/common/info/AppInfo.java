/*
 * Process-wide holder for app, build, environment, device and directory values, kept as mutable
 * public static fields that any module reads or writes directly; the private constructor rules out
 * instances. Only initialized is volatile, and no field is guarded by a lock. If a writer sets
 * initialized last, a thread that reads it as true also sees every field written before it.
 */
package com.sankuai.ng.common.info;

import android.content.Context;
import android.location.Location;

/**
 * 应用与设备的全局信息，启动时由初始化任务（BaseConfigInit、UuidInit 等）填写，各模块直接读取静态字段
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static volatile boolean initialized;
    public static Context context;

    // 应用
    public static int appCode;
    public static int appId;
    public static int appType;
    public static String appName;
    public static String appKey;
    public static String appSecret;
    public static int applicationNameCode;
    public static String packageName;
    /**
     * versionName, appVersionName and VERSION_NAME are unrelated fields, and so are the int
     * versions; setting one does not update the others.
     */
    public static String versionName;
    public static int versionCode;
    public static String appVersion;
    public static String appVersionName;
    public static int appVersionCode;
    public static String VERSION_NAME;
    public static int VERSION;
    public static long buildNumber;
    public static int flavor;
    public static String channel;
    public static String subChannel;
    public static boolean isChannelA;
    public static String productCode;
    public static String platformCode;
    public static String platformVersion;
    public static int posMasterVersionCode;
    public static String lsVersion;

    // 环境
    public static boolean debug;
    /**
     * isDebug, debug and debugOrQa are independent flags, and nothing here keeps them consistent.
     */
    public static boolean isDebug;
    public static boolean debugOrQa;
    public static boolean releaseBuild;
    public static boolean isTestEnv;
    public static boolean isProduction;
    public static boolean isOnline;
    public static int environmentType;
    public static boolean disableShark;
    public static boolean offlineTrackSwitch;
    public static boolean forceTrackSwitch;

    // 设备
    public static String uuid;
    public static String unionId;
    public static String deviceId;
    public static String backupId;
    public static int deviceType;
    public static String deviceName;
    public static String deviceModel;
    public static String model;
    public static String brand;
    public static String manufacturer;
    public static String networkOperator;
    public static String networkType;
    public static String ipAddress;
    public static String macAddress;
    public static Location location;
    /**
     * latitude and longitude are stored apart from location, so setting location does not refresh
     * them.
     */
    public static double latitude;
    public static double longitude;

    // 目录
    public static String rootDir;
    public static String storagePath;
    public static String cacheDir;
    public static String downloadDir;
    public static String apkDir;
    public static String apkNamePrefix;
}
