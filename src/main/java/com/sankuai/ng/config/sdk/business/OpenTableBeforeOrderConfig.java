/*
 * Wraps one boolean switch, explicitly initialised to false and read by isOpenTableBeforeOrder().
 * Builder sets it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 是否开启先开台后点单配置
 */

public class OpenTableBeforeOrderConfig {

    /**
     * 开关
     */
    @ConvertField(intTrue = 1, value = "openTableBeforeOrder")
    private boolean openTableBeforeOrder = false;

    /**
     * Copies the switch so the built config no longer shares state with the builder; null throws
     * NullPointerException.
     */
    public OpenTableBeforeOrderConfig(OpenTableBeforeOrderConfig openTableBeforeOrderConfig) {
        this.openTableBeforeOrder = openTableBeforeOrderConfig.openTableBeforeOrder;
    }

    public OpenTableBeforeOrderConfig() {
    }

    public boolean isOpenTableBeforeOrder() {
        return openTableBeforeOrder;
    }

    public static class Builder {
        /**
         * The scratch instance starts with the false default, so build() without
         * setOpenTableBeforeOrder yields false.
         */
        private OpenTableBeforeOrderConfig config = new OpenTableBeforeOrderConfig();

        public Builder setOpenTableBeforeOrder(boolean openTableBeforeOrder) {
            config.openTableBeforeOrder = openTableBeforeOrder;
            return this;
        }

        public OpenTableBeforeOrderConfig build() {
            return new OpenTableBeforeOrderConfig(config);
        }
    }

}
