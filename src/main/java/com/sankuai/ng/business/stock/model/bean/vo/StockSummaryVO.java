/*
 * Holds one item's stock summary for display: a name, combo and weight flags, total and remaining
 * quantities both as doubles and as preformatted strings, a unit, a stock state and a supply-chain
 * link code. Each number and its display string are set through separate setters, and nothing here
 * keeps them in step. The stock state and link code start at their NONE values, so the state
 * queries read false until a setter changes them. The fields are protected so that a subclass can
 * copy and compare them directly.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;

import java.util.Objects;

public class StockSummaryVO {

    /**
     * The state queries below compare this by identity. A null passed to setStockType makes both
     * isStopSaleToday and isAllowOversold return false.
     */
    protected GoodsStockTypeEnum stockType = GoodsStockTypeEnum.NONE;
    /**
     * Kept as a raw int code rather than the enum, so any value can be set. isScmAutoCalculation
     * is true only when it equals the OPEN code.
     */
    protected int scmLinkSwitch = ScmLinkSwitchEnum.NONE.getCode();

    protected boolean isCombo;
    protected boolean isWeight;
    protected String name;
    /**
     * 总共限量
     */
    protected double totalQuantity;
    protected String displayTotalQuantity;
    /**
     * 剩余数量
     */
    protected double remainQuantity;
    protected String displayRemainQuantity;
    protected String displayUnit;

    public StockSummaryVO() {
    }

    /**
     * Copies the listed fields one by one, and the copy shares the source's String objects, which
     * cannot change. A null vo throws NullPointerException at the first field read.
     */
    public StockSummaryVO(StockSummaryVO vo) {
        this.isCombo = vo.isCombo;
        this.isWeight = vo.isWeight;
        this.name = vo.name;
        this.totalQuantity = vo.totalQuantity;
        this.displayTotalQuantity = vo.displayTotalQuantity;
        this.remainQuantity = vo.remainQuantity;
        this.displayRemainQuantity = vo.displayRemainQuantity;
        this.displayUnit = vo.displayUnit;
        this.scmLinkSwitch = vo.scmLinkSwitch;
        this.stockType = vo.stockType;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getRemainQuantity() {
        return remainQuantity;
    }

    public void setRemainQuantity(double remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public boolean isStopSaleToday() {
        return this.stockType == GoodsStockTypeEnum.STOP_SALE_TODAY;
    }

    public String getDisplayTotalQuantity() {
        return displayTotalQuantity;
    }

    public void setDisplayTotalQuantity(String displayTotalQuantity) {
        this.displayTotalQuantity = displayTotalQuantity;
    }

    public String getDisplayRemainQuantity() {
        return displayRemainQuantity;
    }

    public void setDisplayRemainQuantity(String displayRemainQuantity) {
        this.displayRemainQuantity = displayRemainQuantity;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public boolean isWeight() {
        return isWeight;
    }

    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    /**
     * 是否超卖
     */
    public boolean isAllowOversold() {
        return this.stockType == GoodsStockTypeEnum.OVERSOLD;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public void setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
    }

    public int getScmLinkSwitch() {
        return scmLinkSwitch;
    }

    public boolean isScmAutoCalculation() {
        return scmLinkSwitch == ScmLinkSwitchEnum.OPEN.getCode();
    }

    public void setScmLinkSwitch(int scmLinkSwitch) {
        this.scmLinkSwitch = scmLinkSwitch;
    }

    public GoodsStockTypeEnum getStockType() {
        return stockType;
    }

    public void setStockType(GoodsStockTypeEnum stockType) {
        this.stockType = stockType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // StockSummaryVO, even when every shared field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StockSummaryVO that = (StockSummaryVO) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches how the boxed doubles hash in hashCode.
        return isCombo == that.isCombo && isWeight == that.isWeight
                && Double.compare(that.totalQuantity, totalQuantity) == 0
                && Double.compare(that.remainQuantity, remainQuantity) == 0
                && scmLinkSwitch == that.scmLinkSwitch && Objects.equals(name, that.name)
                && Objects.equals(displayTotalQuantity, that.displayTotalQuantity)
                && stockType == that.stockType
                && Objects.equals(displayRemainQuantity, that.displayRemainQuantity)
                && Objects.equals(displayUnit, that.displayUnit);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(isCombo, isWeight, name, totalQuantity,
                displayTotalQuantity, stockType,
                remainQuantity, displayRemainQuantity,
                displayUnit, scmLinkSwitch);
    }
}
