/*
 * Describes one stock entry as a row of data: stock and SKU ids, goods type and source, SPU and
 * SKU names, preformatted price, remaining stock and code strings, a stock state, and two
 * link-switch codes. The derived queries read only type, sourceType and stockType, so their
 * results change as soon as the matching setter is called. equals, hashCode and toString all cover
 * the same twelve fields, so a field added here must be added to all three to take part.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.constant.GoodsType;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.content.WmLinkSwitchEnum;

import java.util.Objects;

/**
 *
 * 商品库存数据
 *
 */
public class StockVO {
    /**
     * 库存ID
     */
    private long stockId;
    /**
     *  单品skuID
     */
    private long skuId;
    /**
     * 组合商品类型
     */
    private GoodsType type;
    /**
     * 商品来源
     */
    private GoodsSourceType sourceType;
    /**
     *  商品spu名称
     */
    private String spuName;

    /**
     *  商品sku名称
     */
    private String skuName;
    /**
     * 售价
     */
    private String displayPrice;
    /**
     * 剩余库存
     */
    private String displayRemaningStock;
    /**
     * 库存状态
     */
    private GoodsStockTypeEnum stockType = GoodsStockTypeEnum.NONE;
    /**
     * 商品标识码
     */
    private String displayCode;

    /**
     * 是否供应链自动计算
     * {@link ScmLinkSwitchEnum}
     */
    private int scmLinkSwitch = ScmLinkSwitchEnum.NONE.getCode();
    /**
     * 外卖联动开关
     * {@link WmLinkSwitchEnum}
     */
    private int wmLinkSwitch = WmLinkSwitchEnum.NONE.getCode();

    public long getStockId() {
        return stockId;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public GoodsType getType() {
        return type;
    }

    public void setType(GoodsType type) {
        this.type = type;
    }

    /**
     * A null type matches neither combo constant, so an entry whose type was never set is not a
     * combo.
     */
    public boolean isCombo() {
        return GoodsType.COMBO_SELECTABLE == type || GoodsType.COMBO_FIX == type;
    }

    /**
     * 是否门店套餐
     */
    public boolean isShopCombo() {
        // Both conditions must hold. For example, SHOP with COMBO_FIX gives true, while SHOP with
        // a null type, or with a type that is neither combo constant, gives false. A null
        // sourceType always gives false.
        return sourceType == GoodsSourceType.SHOP && isCombo();
    }

    public GoodsSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(GoodsSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getDisplayRemaningStock() {
        return displayRemaningStock;
    }

    public void setDisplayRemaningStock(String displayRemaningStock) {
        this.displayRemaningStock = displayRemaningStock;
    }

    public GoodsStockTypeEnum getStockType() {
        return stockType;
    }

    public void setStockType(GoodsStockTypeEnum stockType) {
        this.stockType = stockType;
    }

    /**
     * 是否今天停售商品
     * @return 是否停售
     */
    public boolean isStopSaleToday() {
        // stockType starts at NONE, so this is false until setStockType is called with
        // STOP_SALE_TODAY.
        return this.stockType == GoodsStockTypeEnum.STOP_SALE_TODAY;
    }

    public String getDisplayCode() {
        return displayCode;
    }

    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    public boolean isAllowOversold() {
        // Uses the same identity test as isStopSaleToday, here against OVERSOLD. Because stockType
        // holds one value, at most one of the two queries is true at a time.
        return this.stockType == GoodsStockTypeEnum.OVERSOLD;
    }

    public int getScmLinkSwitch() {
        return scmLinkSwitch;
    }

    /**
     * Takes any int without checking it against the ScmLinkSwitchEnum codes.
     */
    public void setScmLinkSwitch(int scmLinkSwitch) {
        this.scmLinkSwitch = scmLinkSwitch;
    }

    public int getWmLinkSwitch() {
        return wmLinkSwitch;
    }

    /**
     * Takes any int without checking it against the WmLinkSwitchEnum codes.
     */
    public void setWmLinkSwitch(int wmLinkSwitch) {
        this.wmLinkSwitch = wmLinkSwitch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass means an instance of any subclass never equals a plain StockVO.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StockVO stockVO = (StockVO) o;
        // Primitive ids and switch codes are compared directly and enums by identity. String
        // fields go through Objects.equals, so two nulls count as equal.
        return stockId == stockVO.stockId && skuId == stockVO.skuId &&
                scmLinkSwitch == stockVO.scmLinkSwitch &&
                wmLinkSwitch == stockVO.wmLinkSwitch &&
                type == stockVO.type && sourceType == stockVO.sourceType &&
                Objects.equals(spuName, stockVO.spuName) &&
                Objects.equals(skuName, stockVO.skuName) &&
                Objects.equals(displayPrice, stockVO.displayPrice) &&
                Objects.equals(displayRemaningStock, stockVO.displayRemaningStock) &&
                stockType == stockVO.stockType &&
                Objects.equals(displayCode, stockVO.displayCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal entries hash alike.
        return Objects.hash(stockId, skuId, type, sourceType, spuName, skuName,
                displayPrice, displayRemaningStock, stockType, displayCode, scmLinkSwitch, wmLinkSwitch);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name prints as 'null' with quotes,
        // while a null enum prints as a bare null.
        return "StockVO{" +
                "stockId=" + stockId +
                ", skuId=" + skuId +
                ", type=" + type +
                ", sourceType=" + sourceType +
                ", spuName='" + spuName + '\'' +
                ", skuName='" + skuName + '\'' +
                ", displayPrice='" + displayPrice + '\'' +
                ", displayRemaningStock='" + displayRemaningStock + '\'' +
                ", stockType=" + stockType +
                ", displayCode='" + displayCode + '\'' +
                ", scmLinkSwitch=" + scmLinkSwitch +
                ", wmLinkSwitch=" + wmLinkSwitch +
                '}';
    }
}
