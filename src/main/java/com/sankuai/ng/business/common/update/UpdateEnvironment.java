/*
 * What the host app tells the update module about itself (UpdateInfoProvider is the waiter's).
 * The update checks ask for some of these under the release platform's names: those are read
 * from the host's own values (debug flag, channel, API level, project name as the platform app
 * name, device id as the user); the host has no companion app or city of its own to give.
 */
package com.sankuai.ng.business.common.update;

public interface UpdateEnvironment {

    boolean isDebugEnabled();

    String getChannelName();

    String getVersionName();

    String getAppName();

    String getProductCode();

    int getVersionCode();

    int getOsVersion();

    String getDeviceId();

    long getBuildNumber();

    long getPatchVersion();

    String getPlatform();

    String getProjectName();

    String getExtraInfo();

    int getCustomType();

    default boolean isDebug() {
        return isDebugEnabled();
    }

    default String getChannel() {
        return getChannelName();
    }

    default int getApiLevel() {
        return getOsVersion();
    }

    default String getEvaName() {
        return getProjectName();
    }

    default String getUserId() {
        return getDeviceId();
    }

    /**
     * 附带检查的另一个应用名；宿主没有，为 null 时只检查本应用
     */
    default String getAdditionalEvaName() {
        return null;
    }

    default int getAdditionalVersionCode() {
        return 0;
    }

    default long getCityId() {
        return 0;
    }
}
