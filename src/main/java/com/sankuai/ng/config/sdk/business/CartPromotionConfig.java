/*
 * Wraps one package-private switch for showing promotions in the cart, read via
 * isShpCartShowPromotion(). Builder sets it on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 控制购物车中优惠方案的显示
 */
public final class CartPromotionConfig {

    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "shpCartShowPromotion")
    boolean shpCartShowPromotion = false;

    /**
     * Copies the switch; a null argument throws NullPointerException.
     */
    public CartPromotionConfig(CartPromotionConfig cartPromotionConfig) {
        this.shpCartShowPromotion = cartPromotionConfig.shpCartShowPromotion;
    }

    public CartPromotionConfig() {
    }

    public boolean isShpCartShowPromotion() {
        return shpCartShowPromotion;
    }

    public static class Builder {
        /**
         * Inherits the explicit false default, so an untouched builder builds false.
         */
        private CartPromotionConfig config = new CartPromotionConfig();

        public Builder setShpCartShowPromotion(boolean shpCartShowPromotion) {
            config.shpCartShowPromotion = shpCartShowPromotion;
            return this;
        }

        public CartPromotionConfig build() {
            return new CartPromotionConfig(config);
        }
    }

}
