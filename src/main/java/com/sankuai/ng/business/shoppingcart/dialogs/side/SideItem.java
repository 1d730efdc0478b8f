/*
 * 加料弹窗中的一个加料单品：所属分组、商品 spu 与规格、名称与已选份数，以及互斥时的提示文字。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.side;

import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;

/**
 * Mutable view state for one side-dish row. The constructor fixes the ids, name and starting
 * count, and setters later fill the price text, mutex text, stock tips and stock state. The
 * availability checks read only the enabled flag and the stock state.
 */
public class SideItem {
    private long spuId;
    private long skuId;
    private long groupId;
    private String name;
    /**
     * Portions currently chosen; setCount may replace the constructor's value.
     */
    private int count;
    /** 与已选做法、加料互斥时的提示文字，不互斥时为空串 */
    private String text;
    /**
     * Starts true, so the item counts as free of mutex conflicts until a caller clears it.
     */
    private boolean mutexFree = true;
    /** 库存不足时不可选，并显示库存提示 */
    private boolean enabled = true;
    private String stockTips;
    /** 价格文字（套餐内免费加料为 ¥0） */
    private String priceText;
    /**
     * Null means no stock information, and isSaleable treats that as saleable.
     */
    private StockState stockState;

    /**
     * Only the ids, name and count are set here; text, tips, price text and stock state stay null
     * until their setters run.
     */
    public SideItem(long spuId, long skuId, long groupId, String name, int count) {
        this.spuId = spuId;
        this.skuId = skuId;
        this.groupId = groupId;
        this.name = name;
        this.count = count;
    }

    public long getSpuId() {
        return spuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isMutexFree() {
        return mutexFree;
    }

    public void setMutexFree(boolean mutexFree) {
        this.mutexFree = mutexFree;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 库存够、可以选 */
    public boolean isAvailable() {
        return enabled;
    }

    /** 还能再加一份 */
    public boolean isAddable() {
        // Reads the same flag as isAvailable; no separate count limit is checked here.
        return enabled;
    }

    /** 不能再加时的提示（库存提示） */
    public String getMaxToastTip() {
        // Returns whatever setStockTips stored, or null if it was never called.
        return stockTips;
    }

    /** 没有售罄、停售 */
    public boolean isSaleable() {
        // Saleable unless a stock state is present and reports unavailable.
        return stockState == null || !stockState.isUnavailable();
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setStockTips(String stockTips) {
        this.stockTips = stockTips;
    }

    public StockState getStockState() {
        return stockState;
    }

    public void setStockState(StockState stockState) {
        this.stockState = stockState;
    }
}
