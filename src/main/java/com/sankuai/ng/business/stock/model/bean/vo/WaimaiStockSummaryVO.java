/*
 * Extends the stock summary with goods source, SPU and SKU ids, an integer stock status and a
 * second link-switch code. The copy constructor first runs the parent's copy and then copies its
 * own five fields. equals, hashCode and toString are written again over both the inherited
 * protected fields and the new ones, without calling the parent versions. So any field added to
 * the parent must also be added here to take part.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.sjst.rms.ls.goods.content.WmLinkSwitchEnum;

import java.io.Serializable;
import java.util.Objects;

/**
 * 库存概览
 */

public class WaimaiStockSummaryVO extends StockSummaryVO implements Serializable {

    /**
     * A raw int code that starts at NONE. isWmLinkSwitchOpen is true only when it equals the OPEN
     * code.
     */
    private int wmLinkSwitch = WmLinkSwitchEnum.NONE.getCode();
    // 商品来源
    private GoodsSourceType sourceType;
    /**
     * 商品spuId
     */
    private long spuId;

    /**
     * 单品skuId
     */
    private long skuId;
    /**
     * Boxed, so a status that was never set stays null rather than reading as 0.
     */
    private Integer stockStatus;

    public WaimaiStockSummaryVO() {
    }

    public WaimaiStockSummaryVO(WaimaiStockSummaryVO vo) {
        super(vo);
        this.sourceType = vo.sourceType;
        this.spuId = vo.spuId;
        this.skuId = vo.skuId;
        this.stockStatus = vo.stockStatus;
        this.wmLinkSwitch = vo.wmLinkSwitch;
    }

    public GoodsSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(GoodsSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public Integer getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(Integer stockStatus) {
        this.stockStatus = stockStatus;
    }

    public boolean isResetNextDay() {
        // A null status gives false instead of throwing on unboxing. Otherwise only a status of 1
        // gives true; for example, 0 or 2 give false.
        return this.stockStatus == null ? false : this.stockStatus == 1;
    }

    public int getWmLinkSwitch() {
        return wmLinkSwitch;
    }

    public boolean isWmLinkSwitchOpen() {
        return this.wmLinkSwitch == WmLinkSwitchEnum.OPEN.getCode();
    }

    public void setWmLinkSwitch(int wmLinkSwitch) {
        this.wmLinkSwitch = wmLinkSwitch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass keeps an instance from equalling a plain StockSummaryVO, even when all
        // inherited fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WaimaiStockSummaryVO that = (WaimaiStockSummaryVO) o;
        // Repeats the parent's ten comparisons rather than calling super.equals, and adds spuId,
        // skuId, sourceType, stockStatus and wmLinkSwitch. stockStatus uses Objects.equals, so two
        // null statuses count as equal.
        return spuId == that.spuId && skuId == that.skuId && isCombo == that.isCombo && isWeight == that.isWeight
                && Double.compare(that.totalQuantity, totalQuantity) == 0
                && Double.compare(that.remainQuantity, remainQuantity) == 0 && scmLinkSwitch == that.scmLinkSwitch
                && wmLinkSwitch == that.wmLinkSwitch && sourceType == that.sourceType
                && Objects.equals(name, that.name)
                && Objects.equals(displayTotalQuantity, that.displayTotalQuantity)
                && Objects.equals(displayRemainQuantity, that.displayRemainQuantity)
                && Objects.equals(stockStatus,
                that.stockStatus) && Objects.equals(displayUnit, that.displayUnit)
                && stockType == that.stockType;
    }

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields that equals compares, so equal summaries always hash
        // alike.
        return Objects.hash(sourceType, spuId, skuId, isCombo, isWeight, name, totalQuantity, displayTotalQuantity,
                remainQuantity, displayRemainQuantity, stockStatus, displayUnit, scmLinkSwitch, wmLinkSwitch,
                stockType);
    }

    @Override
    public String toString() {
        // Prints totalQuantity and displayTotalQuantity under the labels limitQuantity and
        // displayLimitQuantity, so search log output for those names rather than the field names.
        return "WaimaiStockSummaryVO{" + "sourceType=" + sourceType + ", spuId=" + spuId + ", skuId=" + skuId + ", "
                + "isCombo=" + isCombo + ", isWeight=" + isWeight + ", name='" + name + '\'' + ", limitQuantity="
                + totalQuantity + ", displayLimitQuantity='" + displayTotalQuantity + '\'' + ", remainQuantity=" +
                remainQuantity + ", displayRemainQuantity='" + displayRemainQuantity + '\'' + ", stockStatus=" +
                stockStatus + ", displayUnit='" + displayUnit + '\'' + ", scmLinkSwitch=" + scmLinkSwitch
                + ", wmLinkSwitch=" + wmLinkSwitch + ", stockType=" + stockType + '}';
    }
}
