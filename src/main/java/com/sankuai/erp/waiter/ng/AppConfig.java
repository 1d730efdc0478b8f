/*
 * Fixed build settings for the waiter app: package name, build number, debug switches, server
 * hosts, platform and channel identifiers, build type, update check, APK name and agreement page.
 * All members are public static final and the class is final, so the values are read directly and
 * cannot be changed at runtime.
 */
package com.sankuai.erp.waiter.ng;

/**
 * 项目配置常量
 */

@SuppressWarnings("unused")
public final class AppConfig {

    /**
     * Primitive and String constants like this are inlined into the classes that read them when
     * those classes compile, so a new value takes effect only after those classes are recompiled.
     */
    public static final String packageName = "com.sankuai.erp.waiter.ng";  // 包名
    public static final int buildNumber = 1;  // 构建号
    public static final boolean enableDebugLog = false;  // 是否允许Debug输出日志
    public static final boolean enableStrictMode = false;  // 是否允许StrictMode检测线程
    public static final String cloudHost = "cloud-erp.example";
    public static final String platformHost = "platformapi-erp.example";

    public static final String platformId = "58";
    public static final String sourceType = "7";
    public static final String appToken = "";
    public static final String appType = "1";
    public static final String cacheDir = "";
    public static final String extraInfo = "";
    /**
     * Declared as boxed Integer rather than int, so unlike the primitive and String constants this
     * field is not a compile-time constant and is read at runtime.
     */
    public static final Integer envType = 1;
    public static final Integer appVersionNo = 298;


    public static final String bizCode = "37";


    public static final String channelId = "32";
    public static final String channelName = "";
    public static final String apiKey = "";
    public static final String sessionKey = "";
    public static final String pushToken = "";
    public static final String signSecret = "";
    public static final int invalidValue = -1;
    public static final String commitHash = "";
    public static final String rmsAppName = "rms_waiter";

    public static final String serverUrlPrefix = "";

    public static final String buildType = "release";
    public static final boolean enableMock = false;
    public static final boolean checkUpdate = true;
    public static final String flavorTag = "";
    public static final String apkFileName = "waiter.apk";


    public static final String deviceToken = "";
    public static final String agreementUrl = "file:///android_asset/agreement.html";
    public static final String companyName = "EXAMPLE_CORP";
    public static final String extraParam = "";
}
