/*
 * Holds one ReturnDishContinueSellCanSaleType value, package-private and read via
 * getCanSaleType(); Builder sets it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

/**
 * <p>
 * 退菜后继续售卖配置类，标识退菜后是否继续售卖的配置信息
 */
public class ReturnDishSellConfig {

    /**
     * 退菜后可售类型
     */
    ReturnDishContinueSellCanSaleType canSaleType;

    public ReturnDishSellConfig(ReturnDishSellConfig returnDishSellConfig) {
        this.canSaleType = returnDishSellConfig.canSaleType;
    }

    public ReturnDishSellConfig() {
    }

    public ReturnDishContinueSellCanSaleType getCanSaleType() {
        return canSaleType;
    }

    public static class Builder {
        private ReturnDishSellConfig config = new ReturnDishSellConfig();

        /**
         * Null is accepted and copied as is, so getCanSaleType() returns null when this is never
         * called.
         */
        public Builder setCanSaleType(ReturnDishContinueSellCanSaleType canSaleType) {
            config.canSaleType = canSaleType;
            return this;
        }

        public ReturnDishSellConfig build() {
            return new ReturnDishSellConfig(config);
        }
    }

}
