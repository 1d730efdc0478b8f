/*
 * Holds lower and upper bounds as Integer, so an unset limit stays null rather than reading as 0.
 * Builder fills a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * 范围配置
 *
 */
public class RangeConfig {

    /**
     * 数据下限
     */
    private Integer lowerLimit;
    /**
     * 数据上限
     */
    private Integer upperLimit;

    public RangeConfig(RangeConfig rangeConfig) {
        this.lowerLimit = rangeConfig.lowerLimit;
        this.upperLimit = rangeConfig.upperLimit;
    }

    public RangeConfig() {
    }

    /**
     * Returns null when the lower limit was never set; unboxing that null to int throws
     * NullPointerException, so check before comparing.
     */
    public Integer getLowerLimit() {
        return lowerLimit;
    }

    public Integer getUpperLimit() {
        return upperLimit;
    }

    public static class Builder {
        private RangeConfig config = new RangeConfig();

        public Builder setLowerLimit(Integer lowerLimit) {
            config.lowerLimit = lowerLimit;
            return this;
        }

        public Builder setUpperLimit(Integer upperLimit) {
            config.upperLimit = upperLimit;
            return this;
        }

        public RangeConfig build() {
            return new RangeConfig(config);
        }
    }
}
