/*
 * 加料分组中的一个加料商品：名称、所属 SPU、可选的 SKU 引用。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * One side dish inside a SideGroupGoods group; spuId links it to its goods.
 */
public class SideGroup {
    private long id;
    private long spuId;
    private String name;
    /**
     * The SKU options of this side dish; getSkus and getSideSkus both return this same list
     * reference.
     */
    private List<SkuRef> skuRefs;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SkuRef> getSkuRefs() {
        return skuRefs;
    }

    public void setSkuRefs(List<SkuRef> skuRefs) {
        this.skuRefs = skuRefs;
    }

    /**
     * Alias of getSkuRefs.
     */
    public List<SkuRef> getSkus() {
        return getSkuRefs();
    }

    public List<SkuRef> getSideSkus() {
        return getSkuRefs();
    }
}
