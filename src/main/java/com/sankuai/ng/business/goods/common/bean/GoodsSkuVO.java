/*
 * Mutable value for one SKU: id, SPU name, spec name, price and member price, with both prices
 * held as long. equals and hashCode both cover all five fields, so equal objects always hash
 * alike.
 */
package com.sankuai.ng.business.goods.common.bean;

public class GoodsSkuVO {
    private long skuId;
    private String spuName;
    private String specName;
    private long price;
    private long memberPrice;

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

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsSkuVO that = (GoodsSkuVO) o;

        if (skuId != that.skuId) return false;
        if (price != that.price) return false;
        if (memberPrice != that.memberPrice) return false;
        // Null-safe: two null names count as equal, but one null against a non-null does not.
        if (spuName != null ? !spuName.equals(that.spuName) : that.spuName != null) return false;
        return specName != null ? specName.equals(that.specName) : that.specName == null;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XORing its high 32 bits into the low 32 before the int cast:
        // skuId 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        int result = (int) (skuId ^ (skuId >>> 32));
        result = 31 * result + (spuName != null ? spuName.hashCode() : 0);
        result = 31 * result + (specName != null ? specName.hashCode() : 0);
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (int) (memberPrice ^ (memberPrice >>> 32));
        return result;
    }
}
