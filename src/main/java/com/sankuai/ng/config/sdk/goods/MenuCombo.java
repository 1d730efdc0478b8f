/*
 * 菜单中的套餐价格：套餐、售价、会员价、分类价。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Combo counterpart of MenuSku: the price fields are the same, keyed by combo id instead of SKU
 * id.
 */
public class MenuCombo {
    private long comboId;
    /**
     * The normal sale price on this menu, stored as a long.
     */
    private long salePrice;
    /**
     * Member price, kept apart from salePrice; this class does not derive one from the other.
     */
    private long memberPrice;
    /**
     * Extra prices for particular price categories; each GoodsPriceInfo carries its own codes.
     */
    private List<GoodsPriceInfo> priceInfoList;

    public long getComboId() {
        return comboId;
    }

    public void setComboId(long comboId) {
        this.comboId = comboId;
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
