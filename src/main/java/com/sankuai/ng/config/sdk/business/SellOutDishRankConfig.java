/*
 * Wraps one boolean for ranking sold-out dishes last, read via isSellOutDishRankLastSwitch();
 * Builder sets it on a scratch instance and build() returns a copy, false when unset.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 沽清菜品排在最后的配置
 */
public class SellOutDishRankConfig {

    /**
     * 标识
     */
    @ConvertField(intTrue = 1, value = "sellOutDishRankLastSwitch")
    public boolean sellOutDishRankLastSwitch;

    /**
     * Copies the switch; the field is public, so the copy can still be changed directly
     * afterwards.
     */
    public SellOutDishRankConfig(SellOutDishRankConfig sellOutDishRankConfig) {
        this.sellOutDishRankLastSwitch = sellOutDishRankConfig.sellOutDishRankLastSwitch;
    }

    public SellOutDishRankConfig() {
    }

    public boolean isSellOutDishRankLastSwitch() {
        return sellOutDishRankLastSwitch;
    }

    public static class Builder {
        /**
         * Starts false and is shared by every build() of this builder.
         */
        private SellOutDishRankConfig config = new SellOutDishRankConfig();

        public Builder setSellOutDishRankLastSwitch(boolean sellOutDishRankLastSwitch) {
            config.sellOutDishRankLastSwitch = sellOutDishRankLastSwitch;
            return this;
        }

        public SellOutDishRankConfig build() {
            return new SellOutDishRankConfig(config);
        }
    }

}
