/*
 * Holds one int default duration, package-private and annotated with @ConvertField keyed
 * "defaultTime" without an intTrue value. Builder sets it on a scratch instance and build()
 * returns a copy, 0 when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 默认时长配置
 */
public final class DefaultTimeConfig {
    /**
     * 默认时长
     */
    @ConvertField(value = "defaultTime")
    int defaultTime;

    /**
     * Detaches the built value from the builder; null throws NullPointerException.
     */
    public DefaultTimeConfig(DefaultTimeConfig defaultTimeConfig) {
        this.defaultTime = defaultTimeConfig.defaultTime;
    }

    public DefaultTimeConfig() {
    }

    public int getDefaultTime() {
        return defaultTime;
    }

    public static class Builder {
        private DefaultTimeConfig config = new DefaultTimeConfig();

        public Builder setDefaultTime(int defaultTime) {
            config.defaultTime = defaultTime;
            return this;
        }

        public DefaultTimeConfig build() {
            return new DefaultTimeConfig(config);
        }
    }

}
