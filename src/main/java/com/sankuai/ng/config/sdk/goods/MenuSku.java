/*
 * 菜单中的 SKU 价格：SKU、售价、会员价、分类价。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * One SKU's prices on one menu; it is collected under MenuSpu.skus.
 */
public class MenuSku {
    private long skuId;
    /**
     * The normal sale price for this SKU on the menu.
     */
    private long salePrice;
    /**
     * Member price, independent of salePrice.
     */
    private long memberPrice;
    /**
     * Category prices for this SKU; null until set.
     */
    private List<GoodsPriceInfo> priceInfoList;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    public long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
    }

    public List<GoodsPriceInfo> getPriceInfoList() {
        return priceInfoList;
    }

    public void setPriceInfoList(List<GoodsPriceInfo> priceInfoList) {
        this.priceInfoList = priceInfoList;
    }
}
