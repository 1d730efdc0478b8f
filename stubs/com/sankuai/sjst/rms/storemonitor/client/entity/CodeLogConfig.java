/*
 * 替身（stand-in for the maker's store-monitor reporting SDK）：代码日志的上报配置——是否线上、本地缓存目录与条数上限、
 * 应用 id 与版本、设备。
 */
package com.sankuai.sjst.rms.storemonitor.client.entity;

public final class CodeLogConfig {

    private final boolean online;

    private final String dbPath;

    private final int maxRecords;

    private final String appId;

    private final String appVersion;

    private final CodeLogDevice device;

    private CodeLogConfig(Builder builder) {
        this.online = builder.online;
        this.dbPath = builder.dbPath;
        this.maxRecords = builder.maxRecords;
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.device = builder.device;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private boolean online;

        private String dbPath;

        private int maxRecords;

        private String appId;

        private String appVersion;

        private CodeLogDevice device;

        public Builder online(boolean online) {
            this.online = online;
            return this;
        }

        public Builder dbPath(String dbPath) {
            this.dbPath = dbPath;
            return this;
        }

        public Builder maxRecords(int maxRecords) {
            this.maxRecords = maxRecords;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder device(CodeLogDevice device) {
            this.device = device;
            return this;
        }

        public CodeLogConfig build() {
            return new CodeLogConfig(this);
        }
    }
}
