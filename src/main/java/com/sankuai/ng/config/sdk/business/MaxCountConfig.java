/*
 * Holds one int maximum count, package-private and read via getMaxCount(); Builder sets it on a
 * scratch instance and build() returns a copy, so an unset value builds as 0.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 最大数量配置
 */
public class MaxCountConfig {

    /**
     * 最大数量
     */
    int maxCount;

    public MaxCountConfig(MaxCountConfig maxCountConfig) {
        this.maxCount = maxCountConfig.maxCount;
    }

    public MaxCountConfig() {
    }

    public int getMaxCount() {
        return maxCount;
    }

    public static class Builder {
        private MaxCountConfig config = new MaxCountConfig();

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public MaxCountConfig build() {
            return new MaxCountConfig(config);
        }
    }

}
