/*
 * 商品条目引用的 SPU 或套餐：id 与 id 类型。
 */
package com.sankuai.ng.config.sdk.goods;

public class SpuItem {
    private long id;
    /**
     * Has no setter and no default value, so it stays null unless something else fills it; SpuLink
     * defaults its type to SPU_ID instead.
     */
    private GoodsSpuIdType idType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public GoodsSpuIdType getIdType() {
        return idType;
    }
}
