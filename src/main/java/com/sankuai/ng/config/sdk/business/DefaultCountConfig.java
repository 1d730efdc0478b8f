/*
 * Holds one count that starts at 2; Builder keeps that default unless setDefaultCount is called,
 * and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 默认数量配置，默认值为 2
 */
public class DefaultCountConfig {
    /**
     * Public and non-final, so any code holding an instance can reassign it after build().
     */
    public int defaultCount = 2;

    public DefaultCountConfig(DefaultCountConfig defaultCountConfig) {
        this.defaultCount = defaultCountConfig.defaultCount;
    }

    public DefaultCountConfig() {
    }

    public int getDefaultCount() {
        return defaultCount;
    }

    public static class Builder {
        private DefaultCountConfig config = new DefaultCountConfig();

        public Builder setDefaultCount(int defaultCount) {
            config.defaultCount = defaultCount;
            return this;
        }

        public DefaultCountConfig build() {
            return new DefaultCountConfig(config);
        }
    }
}
