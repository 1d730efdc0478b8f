/*
 * 分类下的一个菜品条目：菜品（或套餐）id、id 类型与它在分类里的排序值。
 */
package com.sankuai.ng.config.sdk.goods;

public class SpuLink {
    private long id;
    /**
     * Ordering value of the item within its category.
     */
    private int rank;
    /**
     * Defaults to SPU_ID, so a link whose type is never set is treated as an SPU id; setType(null)
     * replaces that default with null.
     */
    private GoodsSpuIdType type = GoodsSpuIdType.SPU_ID;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public GoodsSpuIdType getType() {
        return type;
    }

    public void setType(GoodsSpuIdType type) {
        this.type = type;
    }
}
