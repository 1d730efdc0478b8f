/*
 * 套餐分组：固定分组或可选分组，组内子菜、可选数量（固定数量或区间）、是否必选、分组加价。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Fields are independent and unchecked. Nothing enforces intervalMin <= intervalMax, and nothing
 * ties optionCount or the interval fields to optionType. getGroupId and getGroupType are aliases
 * over id and type.
 */
public class ComboSkuGroup {
    private long id;
    private String name;
    private ComboSkuGroupType type;
    private ComboSkuOptionType optionType;
    private int optionCount;
    private int intervalMin;
    private int intervalMax;
    private boolean required;
    /**
     * limitCount is read only by isRepeatable, which compares it exactly with 1.
     */
    private int limitCount;
    /**
     * price is a group-level amount. The per-item add and fixed prices are kept on ComboSkuItem,
     * and nothing here sums them.
     */
    private long price;
    /**
     * items is null until setItems is called. ComboSkuConfig.getItemIds skips a group whose items
     * are null, but getItems returns that null as is.
     */
    private List<ComboSkuItem> items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ComboSkuGroupType getType() {
        return type;
    }

    public void setType(ComboSkuGroupType type) {
        this.type = type;
    }

    public ComboSkuOptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(ComboSkuOptionType optionType) {
        this.optionType = optionType;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public int getIntervalMin() {
        return intervalMin;
    }

    public void setIntervalMin(int intervalMin) {
        this.intervalMin = intervalMin;
    }

    public int getIntervalMax() {
        return intervalMax;
    }

    public void setIntervalMax(int intervalMax) {
        this.intervalMax = intervalMax;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * 组内同一菜品能否选多份：每个菜品的限选份数不是 1 时可以（0 为不限）
     */
    public boolean isRepeatable() {
        // Examples: a limitCount of 1 gives false. Values of 0, 2 or 5 give true, and so does any
        // negative value, since only 1 is excluded.
        return limitCount != 1;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public List<ComboSkuItem> getItems() {
        return items;
    }

    public void setItems(List<ComboSkuItem> items) {
        this.items = items;
    }

    public long getGroupId() {
        return getId();
    }

    public ComboSkuGroupType getGroupType() {
        return getType();
    }
}
