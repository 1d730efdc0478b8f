/*
 * Wraps a single boolean flag read by isOnlyCashChange(); Builder sets it on a scratch instance
 * and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 仅现金找零配置
 */
public final class OnlyCashChangeConfig {
    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "onlyCashChange")
    private boolean onlyCashChange;

    /**
     * Lets build() return a snapshot detached from the builder; passing null throws
     * NullPointerException.
     */
    public OnlyCashChangeConfig(OnlyCashChangeConfig onlyCashChangeConfig) {
        this.onlyCashChange = onlyCashChangeConfig.onlyCashChange;
    }

    public OnlyCashChangeConfig() {
    }

    public boolean isOnlyCashChange() {
        return onlyCashChange;
    }

    public static class Builder {
        /**
         * The flag starts false, so build() without a setter call yields false.
         */
        private OnlyCashChangeConfig config = new OnlyCashChangeConfig();

        public Builder setOnlyCashChange(boolean onlyCashChange) {
            config.onlyCashChange = onlyCashChange;
            return this;
        }

        public OnlyCashChangeConfig build() {
            return new OnlyCashChangeConfig(config);
        }
    }

}
