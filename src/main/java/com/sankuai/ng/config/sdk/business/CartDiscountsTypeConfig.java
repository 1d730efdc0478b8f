/*
 * Wraps one package-private switch for showing the cart's discount type, read via
 * isShpCartShowDiscountsType(). Builder sets it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 标识购物车中优惠类型的显示
 */
public final class CartDiscountsTypeConfig {
    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "shpCartShowDiscountsType")
    boolean shpCartShowDiscountsType = false;

    /**
     * Copies the switch; a null argument throws NullPointerException.
     */
    public CartDiscountsTypeConfig(CartDiscountsTypeConfig cartDiscountsTypeConfig) {
        this.shpCartShowDiscountsType = cartDiscountsTypeConfig.shpCartShowDiscountsType;
    }

    public CartDiscountsTypeConfig() {
    }

    public boolean isShpCartShowDiscountsType() {
        return shpCartShowDiscountsType;
    }

    public static class Builder {
        /**
         * Inherits the explicit false default, so build() without setShpCartShowDiscountsType
         * yields false.
         */
        private CartDiscountsTypeConfig config = new CartDiscountsTypeConfig();

        public Builder setShpCartShowDiscountsType(boolean shpCartShowDiscountsType) {
            config.shpCartShowDiscountsType = shpCartShowDiscountsType;
            return this;
        }

        public CartDiscountsTypeConfig build() {
            return new CartDiscountsTypeConfig(config);
        }
    }

}
