/*
 * 商品的分类价：价格、价格类型、适用的价格类别编码。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

public class GoodsPriceInfo {
    /**
     * Stored as a long, like the sale and member prices elsewhere in this package.
     */
    private long price;
    /**
     * Raw int code; this class does not turn it into an enum.
     */
    private int priceType;
    /**
     * May list several codes, so one price entry can serve more than one price category; it is
     * null until set.
     */
    private List<Integer> priceCategoryCodes;

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public List<Integer> getPriceCategoryCodes() {
        return priceCategoryCodes;
    }

    public void setPriceCategoryCodes(List<Integer> priceCategoryCodes) {
        this.priceCategoryCodes = priceCategoryCodes;
    }
}
