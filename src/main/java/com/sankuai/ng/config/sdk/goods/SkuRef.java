/*
 * 加料分组内引用的 SKU：所属加料分组、SPU、SKU 与价格。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * A priced reference to a SKU inside a side group, used as the element of SideGroup.skuRefs and as
 * the result of GoodsConfig2.getSpecValue.
 */
public class SkuRef {
    /**
     * The reference's own id, kept separate from skuId; do not use one in place of the other.
     */
    private long id;
    /**
     * Has a getter only, so nothing in this class sets it.
     */
    private long sideGroupId;
    private long spuId;
    private long skuId;
    /**
     * The price of this SKU as a side dish, which may differ from the SKU's own price in SkuInfo.
     */
    private long price;
    /**
     * Member price for the side-dish use, independent of price.
     */
    private long memberPrice;
    /**
     * Category prices for the side-dish use; null until set.
     */
    private List<GoodsPriceInfo> priceInfoList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSideGroupId() {
        return sideGroupId;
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

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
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

    /**
     * Alias of getPrice, matching the getSalePrice name used by SkuInfo.
     */
    public long getSalePrice() {
        return getPrice();
    }
}
