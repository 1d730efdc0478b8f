/*
 * Holds one int amount, read via getAmount(); Builder sets it on a scratch instance and build()
 * returns a copy, giving 0 when never set.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 金额配置
 */
public class AmountConfig {

    int amount;

    public AmountConfig(AmountConfig amountConfig) {
        this.amount = amountConfig.amount;
    }

    public AmountConfig() {
    }

    public int getAmount() {
        return amount;
    }

    public static class Builder {
        private AmountConfig config = new AmountConfig();

        public Builder setAmount(int amount) {
            config.amount = amount;
            return this;
        }

        public AmountConfig build() {
            return new AmountConfig(config);
        }
    }
}
