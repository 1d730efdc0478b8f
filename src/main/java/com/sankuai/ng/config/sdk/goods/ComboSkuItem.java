/*
 * 套餐分组内的子菜：SKU、数量、是否必选/默认选中、加价、最小点单数。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * One entry inside a combo group, with no validation. Several getters are aliases: getQuantity and
 * getAmount both return count, isDefault returns defaultSelected, and getExtraPrice returns
 * addPrice.
 */
public class ComboSkuItem {
    private long skuId;
    private long spuId;
    private String name;
    /**
     * count, baseCount, stepCount, minSaleCount and weight are doubles stored separately, and none
     * is derived from another. Only count is behind getQuantity and getAmount.
     */
    private double count;
    private double baseCount;
    private double stepCount;
    private double minSaleCount;
    private double weight;
    private boolean required;
    private boolean defaultSelected;
    /**
     * available has a getter but no setter, so it stays false on an object filled only through
     * setters. valid, by contrast, can be set.
     */
    private boolean available;
    private boolean valid;
    /**
     * addPrice and fixedPrice are independent integer amounts. getExtraPrice reports addPrice
     * only, never fixedPrice.
     */
    private long addPrice;
    private long fixedPrice;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getBaseCount() {
        return baseCount;
    }

    public void setBaseCount(double baseCount) {
        this.baseCount = baseCount;
    }

    public double getStepCount() {
        return stepCount;
    }

    public void setStepCount(double stepCount) {
        this.stepCount = stepCount;
    }

    public double getMinSaleCount() {
        return minSaleCount;
    }

    public void setMinSaleCount(double minSaleCount) {
        this.minSaleCount = minSaleCount;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public long getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(long addPrice) {
        this.addPrice = addPrice;
    }

    public long getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(long fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    /**
     * Returns count, not baseCount or weight.
     */
    public double getQuantity() {
        return getCount();
    }

    /**
     * Same value as getQuantity, since both read count.
     */
    public double getAmount() {
        return getCount();
    }

    /**
     * Alias of isDefaultSelected over the same flag.
     */
    public boolean isDefault() {
        return isDefaultSelected();
    }

    /**
     * Returns addPrice; fixedPrice is not considered.
     */
    public long getExtraPrice() {
        return getAddPrice();
    }
}
