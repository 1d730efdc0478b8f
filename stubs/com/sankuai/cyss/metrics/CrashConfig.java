/*
 * Stand-in for the crash-reporting SDK's configuration interface (the members the local server's
 * CrashListener implements).
 */
package com.sankuai.cyss.metrics;

public interface CrashConfig {

    String appVersion();

    String token();

    String appName();

    String deviceId();

    String userId();

    String bizGroup();

    String bizGroupChinese();

    String lxAppName();

    String lxChannel();

    Object extraInfo();

    Boolean catchUncaughtException();
}
