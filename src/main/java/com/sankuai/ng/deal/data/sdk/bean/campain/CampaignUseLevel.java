/*
 * 活动已选用的档位：门槛金额/件数、加价金额、折扣率、选中的加购/赠送规格数量与这一档已选的订单菜品，由 Builder 组装后交给活动使用。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动使用档位
 */
public class CampaignUseLevel {

    /**
     * Primitive fields default to 0 when the builder skips their setter.
     */
    private long levelKey;
    private long conditionMoneyValue;
    private int thresholdGoodsCount;
    private long extraMoneyValue;
    private int discountRate;
    /** 选中的加购/赠送规格 id -> 数量 */
    private Map<Long, Integer> additionalSkuIds;
    /** 这一档已选的订单菜品：菜品号 -> 数量 */
    private Map<String, Integer> selectedGoodsMap = new HashMap<>();

    public long getLevelKey() {
        return levelKey;
    }

    public long getConditionMoneyValue() {
        return conditionMoneyValue;
    }

    public int getThresholdGoodsCount() {
        return thresholdGoodsCount;
    }

    public long getExtraMoneyValue() {
        return extraMoneyValue;
    }

    /**
     * The builder copies nothing from a CampaignLevel; each value, this rate included, must be
     * passed in by the caller.
     */
    public int getDiscountRate() {
        return discountRate;
    }

    /**
     * Returns the live HashMap created with the level. The builder has no setter for it, so
     * callers fill it through this getter and each change stays in the level.
     */
    public Map<String, Integer> getSelectedGoodsMap() {
        return selectedGoodsMap;
    }

    /**
     * Null unless the builder was given a map, which it stores without copying.
     */
    public Map<Long, Integer> getAdditionalSkuIds() {
        return additionalSkuIds;
    }

    /**
     * Wraps one level created with the builder. build returns that same object, so setters called
     * after build still change the level already built.
     */
    public static class Builder {
        private final CampaignUseLevel level = new CampaignUseLevel();

        public Builder setLevelKey(long levelKey) {
            level.levelKey = levelKey;
            return this;
        }

        public Builder setConditionMoneyValue(long conditionMoneyValue) {
            level.conditionMoneyValue = conditionMoneyValue;
            return this;
        }

        public Builder setThresholdGoodsCount(int thresholdGoodsCount) {
            level.thresholdGoodsCount = thresholdGoodsCount;
            return this;
        }

        public Builder setExtraMoneyValue(long extraMoneyValue) {
            level.extraMoneyValue = extraMoneyValue;
            return this;
        }

        public Builder setDiscountRate(int discountRate) {
            level.discountRate = discountRate;
            return this;
        }

        public Builder setAdditionalSkuIds(Map<Long, Integer> additionalSkuIds) {
            level.additionalSkuIds = additionalSkuIds;
            return this;
        }

        public CampaignUseLevel build() {
            return level;
        }
    }
}
