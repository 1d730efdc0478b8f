/*
 * 检查更新接口返回的版本信息：是否有新版本、下载地址、更新说明、版本号与名称、是否强制更新、md5，以及配置（是否静默更新）。
 */
package com.sankuai.ng.business.common.update;

public class UpdateInfo {

    /**
     * Public and unchecked, so it is null when not set; readers must test it before use.
     */
    public VersionInfo versioninfo;

    public static class VersionInfo {
        public boolean isUpdated;
        public String appurl;
        public String changeLog;
        public int currentVersion;
        public String versionname;
        /**
         * An int flag, unlike the boolean fields around it.
         */
        public int forceupdate;
        public String md5;
        public boolean additional;
        /**
         * Null unless given.
         */
        public ConfigJson configJson;

        /**
         * Leaves out changeLog and configJson; null strings print inside the quotes, as
         * appurl='null'.
         */
        @Override
        public String toString() {
            return "VersionInfo{isUpdated=" + isUpdated + ", appurl='" + appurl + "', currentVersion=" + currentVersion
                    + ", versionname='" + versionname + "', forceupdate=" + forceupdate + ", md5='" + md5
                    + "', additional=" + additional + "}";
        }
    }

    public static class ConfigJson {
        public boolean silentUpdate;
    }
}
