/*
 * Wraps one package-private boolean read by isRefundOrderPrintReceipt(); Builder sets it on a
 * scratch instance and build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 标识退单打印小票的开关的配置
 */
public final class RefundReceiptPrintConfig {
    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "refundOrderPrintReceipt")
    boolean refundOrderPrintReceipt;

    /**
     * Detaches the built config from the builder's instance; a null argument throws
     * NullPointerException.
     */
    public RefundReceiptPrintConfig(RefundReceiptPrintConfig refundReceiptPrintConfig) {
        this.refundOrderPrintReceipt = refundReceiptPrintConfig.refundOrderPrintReceipt;
    }

    public RefundReceiptPrintConfig() {
    }

    public boolean isRefundOrderPrintReceipt() {
        return refundOrderPrintReceipt;
    }

    public static class Builder {
        /**
         * Shared by every build() of this builder, but each result is its own copy.
         */
        private RefundReceiptPrintConfig config = new RefundReceiptPrintConfig();

        public Builder setRefundOrderPrintReceipt(boolean refundOrderPrintReceipt) {
            config.refundOrderPrintReceipt = refundOrderPrintReceipt;
            return this;
        }

        public RefundReceiptPrintConfig build() {
            return new RefundReceiptPrintConfig(config);
        }
    }

}
