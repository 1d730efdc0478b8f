/*
 * Holds one selected goods item: its sku and spu ids, name and type. All four are final, set once
 * by the constructor and only read afterwards. The class defines no equals, so instances compare
 * by identity.
 */
package com.sankuai.ng.business.stock.model.bean.to;

public class SelectGoodsInfo {
    private final long skuId;

    private final long spuId;

    private final String name;

    private final int type;

    public SelectGoodsInfo(long skuId, long spuId, String name, int type) {
        this.skuId = skuId;
        this.spuId = spuId;
        this.name = name;
        this.type = type;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
