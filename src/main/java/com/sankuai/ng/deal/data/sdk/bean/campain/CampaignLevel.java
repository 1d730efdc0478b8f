/*
 * 活动的一个可用档位：门槛（金额/件数）与该档的优惠（减免、折扣率、特价、加价、赠送/加购规格），供选档与提示使用。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;


import java.util.List;
import java.util.Map;

/**
 * 活动档位
 */
public class CampaignLevel {

    /** 档位 key */
    private long levelKey;
    /** 门槛金额（分） */
    private long conditionMoneyValue;
    /** 门槛件数 */
    private int thresholdGoodsCount;
    /** 减免金额（分） */
    private long reduceMoney;
    /** 折扣率 */
    private int discountRate;
    /** 加价金额（分） */
    private long extraMoneyValue;
    /** 赠送件数 */
    private int presentGoodsCount;
    /** 特价（分） */
    private long specialPrice;
    /** 可选件数 */
    private int availableGoodsCount;
    /** 可加购/赠送的规格 id */
    private List<Long> additionalSkuIds;
    /** 规格 id -> 可选数量 */
    private Map<Long, Integer> skuCountMap;
    /** 关联菜品 -> 数量 */
    private Map<String, Integer> relateGoods;

    /**
     * Primitive fields start at 0 and list and map fields at null until set, so readers must
     * null-check getAdditionalSkuIds, getSkuCountMap and getRelateGoods.
     */
    public long getLevelKey() {
        return levelKey;
    }

    public void setLevelKey(long levelKey) {
        this.levelKey = levelKey;
    }

    /**
     * Money values here are whole fen held in a long; 1500 means 15.00 yuan.
     */
    public long getConditionMoneyValue() {
        return conditionMoneyValue;
    }

    public void setConditionMoneyValue(long conditionMoneyValue) {
        this.conditionMoneyValue = conditionMoneyValue;
    }

    public int getThresholdGoodsCount() {
        return thresholdGoodsCount;
    }

    public void setThresholdGoodsCount(int thresholdGoodsCount) {
        this.thresholdGoodsCount = thresholdGoodsCount;
    }

    public long getReduceMoney() {
        return reduceMoney;
    }

    /**
     * A plain int rate whose scale this class does not define; it stays 0 when never set.
     */
    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public long getExtraMoneyValue() {
        return extraMoneyValue;
    }

    public void setExtraMoneyValue(long extraMoneyValue) {
        this.extraMoneyValue = extraMoneyValue;
    }

    /**
     * Sits apart from its getter and writes the reduce amount, in fen, that getReduceMoney reads.
     */
    public void setReduceMoney(long reduceMoney) {
        this.reduceMoney = reduceMoney;
    }

    public void setPresentGoodsCount(int presentGoodsCount) {
        this.presentGoodsCount = presentGoodsCount;
    }

    public int getPresentGoodsCount() {
        return presentGoodsCount;
    }

    public long getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(long specialPrice) {
        this.specialPrice = specialPrice;
    }

    /**
     * This class has no setter for this field, so an instance filled through the shown setters
     * reads 0 here.
     */
    public int getAvailableGoodsCount() {
        return availableGoodsCount;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this level.
     */
    public List<Long> getAdditionalSkuIds() {
        return additionalSkuIds;
    }

    public void setAdditionalSkuIds(List<Long> additionalSkuIds) {
        this.additionalSkuIds = additionalSkuIds;
    }

    /**
     * No setter exists in this class for this map or for relateGoods, so both stay null for
     * instances filled through the shown setters.
     */
    public Map<Long, Integer> getSkuCountMap() {
        return skuCountMap;
    }

    public Map<String, Integer> getRelateGoods() {
        return relateGoods;
    }
}
