/*
 * Wraps a single boolean read by isPaymentDefaultInvoice(); the field is package-private. Builder
 * sets it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 默认开具发票配置
 */
public final class PaymentDefaultInvoiceConfig {
    /**
     * 默认开具发票配置
     */
    @ConvertField(intTrue = 1, value = "paymentDefaultInvoice")
    boolean paymentDefaultInvoice;

    /**
     * Copies the flag into a new object so the builder's later changes do not reach it; null
     * throws NullPointerException.
     */
    public PaymentDefaultInvoiceConfig(PaymentDefaultInvoiceConfig paymentDefaultInvoiceConfig) {
        this.paymentDefaultInvoice = paymentDefaultInvoiceConfig.paymentDefaultInvoice;
    }

    public PaymentDefaultInvoiceConfig() {
    }

    public boolean isPaymentDefaultInvoice() {
        return paymentDefaultInvoice;
    }

    public static class Builder {
        /**
         * Starts false, so an untouched builder builds false.
         */
        private PaymentDefaultInvoiceConfig config = new PaymentDefaultInvoiceConfig();

        public Builder setPaymentDefaultInvoice(boolean paymentDefaultInvoice) {
            config.paymentDefaultInvoice = paymentDefaultInvoice;
            return this;
        }

        public PaymentDefaultInvoiceConfig build() {
            return new PaymentDefaultInvoiceConfig(config);
        }
    }

}
