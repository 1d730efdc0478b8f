/*
 * Wraps one package-private boolean read by isRefundOrderPrintMenu(); Builder sets it on a
 * scratch instance and build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 标识退单打印菜单的开关的配置
 */

public final class RefundMenuPrintConfig {
    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "refundOrderPrintMenu")
    boolean refundOrderPrintMenu;

    /**
     * Detaches the built config from the builder's instance; null throws NullPointerException.
     */
    public RefundMenuPrintConfig(RefundMenuPrintConfig refundMenuPrintConfig) {
        this.refundOrderPrintMenu = refundMenuPrintConfig.refundOrderPrintMenu;
    }

    public RefundMenuPrintConfig() {
    }

    public boolean isRefundOrderPrintMenu() {
        return refundOrderPrintMenu;
    }

    public static class Builder {
        /**
         * Shared by every build() of this builder, but each result is its own copy.
         */
        private RefundMenuPrintConfig config = new RefundMenuPrintConfig();

        public Builder setRefundOrderPrintMenu(boolean refundOrderPrintMenu) {
            config.refundOrderPrintMenu = refundOrderPrintMenu;
            return this;
        }

        public RefundMenuPrintConfig build() {
            return new RefundMenuPrintConfig(config);
        }
    }

}
