/*
 * 商品规格（SKU）配置：所属 SPU、规格名、售价与会员价、是否默认规格、餐盒数。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * A SKU's own config plus several alias getters. getSkuId, getGoodsId, getSpec, getSkuSpec,
 * getSalePrice and isDefault only rename other fields; here getGoodsId returns the SPU id.
 */
public class SkuInfo {
    private long id;
    private long spuId;
    private String specName;
    /**
     * Sale price; getSalePrice returns this field, not memberPrice.
     */
    private long price;
    /**
     * Member price, set independently of price.
     */
    private long memberPrice;
    /**
     * Marks the default SKU of its SPU; isDefault and isDefaultSku read this same field.
     */
    private boolean defaultSku;
    /**
     * Validity flag, set only through setValid; no other field changes it.
     */
    private boolean valid;
    /**
     * Stored count with a getter only; nothing here keeps it in step with the size of the boxes
     * list.
     */
    private int boxCount;
    /**
     * Box relations of this SKU, null until filled.
     */
    private List<BoxRelation> boxes;
    /**
     * Search keywords for this SKU.
     */
    private List<String> searchKeys;
    /**
     * Spec item ids of the SKU, wrapped in SkuSpec objects.
     */
    private List<SkuSpec> skuSpecs;
    private List<WaimaiSourceConfig> waimaiSources;
    /**
     * Category prices for this SKU; each GoodsPriceInfo carries its own category codes.
     */
    private List<GoodsPriceInfo> priceInfoList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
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

    public boolean isDefaultSku() {
        return defaultSku;
    }

    public void setDefaultSku(boolean defaultSku) {
        this.defaultSku = defaultSku;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getBoxCount() {
        return boxCount;
    }

    public List<BoxRelation> getBoxes() {
        return boxes;
    }

    public List<String> getSearchKeys() {
        return searchKeys;
    }

    public List<SkuSpec> getSkuSpecs() {
        return skuSpecs;
    }

    public List<WaimaiSourceConfig> getWaimaiSources() {
        return waimaiSources;
    }

    public List<GoodsPriceInfo> getPriceInfoList() {
        return priceInfoList;
    }

    /**
     * Alias of getId.
     */
    public long getSkuId() {
        return getId();
    }

    /**
     * Returns spuId, so "goods id" here means the owning SPU id, not this SKU's id.
     */
    public long getGoodsId() {
        return getSpuId();
    }

    /**
     * getSpec and getSkuSpec both return specName.
     */
    public String getSpec() {
        return getSpecName();
    }

    public String getSkuSpec() {
        return getSpecName();
    }

    /**
     * Alias of getPrice.
     */
    public long getSalePrice() {
        return getPrice();
    }

    /**
     * Reads defaultSku directly, so it always agrees with isDefaultSku.
     */
    public boolean isDefault() {
        return defaultSku;
    }
}
