/*
 * Shop-level stock summary that adds a stock id, goods id, setting type and side-goods flag to the
 * fields inherited from StockSummaryVO. The copy constructor hands the source to the parent
 * constructor and then copies these four fields. equals and hashCode combine them with the
 * inherited ones so summaries compare by value.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import java.util.Objects;

/**
 * 门店库存概要
 */
public class ShopStockSummaryVO extends StockSummaryVO {

    private long stockId;
    private long goodsId;
    private int settingType;
    private boolean isSideGoods;

    public ShopStockSummaryVO() {
    }

    /**
     * Needs a non-null source, since its fields are read directly. The four fields copied here are
     * primitives, so the copy keeps no link to the source through them.
     */
    public ShopStockSummaryVO(ShopStockSummaryVO othersVo) {
        super(othersVo);
        this.stockId = othersVo.stockId;
        this.goodsId = othersVo.goodsId;
        this.isSideGoods = othersVo.isSideGoods;
        this.settingType = othersVo.settingType;
    }

    public long getStockId() {
        return stockId;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getSettingType() {
        return settingType;
    }

    public void setSettingType(int settingType) {
        this.settingType = settingType;
    }

    public boolean isSideGoods() {
        return isSideGoods;
    }

    public void setSideGoods(boolean sideGoods) {
        isSideGoods = sideGoods;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopStockSummaryVO that = (ShopStockSummaryVO) o;
        // The getClass check means a plain StockSummaryVO never equals a ShopStockSummaryVO. Both
        // quantities use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
        // equals and hashCode cover the same fourteen fields.
        return stockId == that.stockId &&
                goodsId == that.goodsId &&
                isCombo == that.isCombo &&
                isWeight == that.isWeight &&
                isSideGoods == that.isSideGoods &&
                Double.compare(that.totalQuantity, totalQuantity) == 0 &&
                Double.compare(that.remainQuantity, remainQuantity) == 0 &&
                settingType == that.settingType &&
                scmLinkSwitch == that.scmLinkSwitch &&
                Objects.equals(name, that.name) &&
                Objects.equals(displayTotalQuantity, that.displayTotalQuantity) &&
                stockType == that.stockType &&
                Objects.equals(displayRemainQuantity, that.displayRemainQuantity) &&
                Objects.equals(displayUnit, that.displayUnit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stockId, goodsId, isCombo, isWeight, isSideGoods, name, totalQuantity, displayTotalQuantity, stockType, remainQuantity, displayRemainQuantity, settingType, displayUnit, scmLinkSwitch);
    }

}
