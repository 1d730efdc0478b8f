/*
 * Wraps one package-private switch for showing the cart's discount area, read via
 * isShpCartShowDiscountsArea(). Builder sets it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 标识购物车中优惠区域的显隐
 */
public final class CartDiscountsAreaConfig {

    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "shpCartShowDiscountsArea")
    boolean shpCartShowDiscountsArea = true;

    /**
     * Copies the switch; a null argument throws NullPointerException.
     */
    public CartDiscountsAreaConfig(CartDiscountsAreaConfig cartDiscountsAreaConfig) {
        this.shpCartShowDiscountsArea = cartDiscountsAreaConfig.shpCartShowDiscountsArea;
    }

    public CartDiscountsAreaConfig() {
    }

    public boolean isShpCartShowDiscountsArea() {
        return shpCartShowDiscountsArea;
    }

    public static class Builder {
        /**
         * Inherits the true default, so build() without setShpCartShowDiscountsArea yields a
         * config that shows the area, unlike the sibling cart configs, which default to false.
         */
        private CartDiscountsAreaConfig config = new CartDiscountsAreaConfig();

        public Builder setShpCartShowDiscountsArea(boolean shpCartShowDiscountsArea) {
            config.shpCartShowDiscountsArea = shpCartShowDiscountsArea;
            return this;
        }

        public CartDiscountsAreaConfig build() {
            return new CartDiscountsAreaConfig(config);
        }
    }

}
