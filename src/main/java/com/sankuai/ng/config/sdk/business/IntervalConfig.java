/*
 * Holds one int interval, package-private and read via getInterval(); Builder sets it on a
 * scratch instance and build() returns a copy, 0 when unset.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 间隔配置
 */
public class IntervalConfig {

    /**
     * 间隔
     */
    int interval;

    /**
     * Makes the snapshot build() returns; null throws NullPointerException.
     */
    public IntervalConfig(IntervalConfig intervalConfig) {
        this.interval = intervalConfig.interval;
    }

    public IntervalConfig() {
    }

    public int getInterval() {
        return interval;
    }

    public static class Builder {
        private IntervalConfig config = new IntervalConfig();

        public Builder setInterval(int interval) {
            config.interval = interval;
            return this;
        }

        public IntervalConfig build() {
            return new IntervalConfig(config);
        }
    }

}
