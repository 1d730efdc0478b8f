/*
 * 平板点餐的服务员模式配置：mode 为 PadWaiterConfigMode 的取值（0 顾客与服务员两种模式都可用）
 */
package com.sankuai.ng.config.sdk.business;

public class PadWaiterConfig {

    /**
     * Stays 0 unless set through Builder or by code in this package.
     */
    int mode;

    public PadWaiterConfig(PadWaiterConfig config) {
        this.mode = config.mode;
    }

    public PadWaiterConfig() {
    }

    public int getMode() {
        return mode;
    }

    public static class Builder {
        private PadWaiterConfig config = new PadWaiterConfig();

        public Builder setMode(int mode) {
            config.mode = mode;
            return this;
        }

        /**
         * Returns a copy, so the same builder can be reused without changing configs already
         * built.
         */
        public PadWaiterConfig build() {
            return new PadWaiterConfig(config);
        }
    }
}
