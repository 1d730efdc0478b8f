/*
 * 菜品规格关联的餐盒：餐盒 SPU 与数量。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Read-only here: there are no setters, so both fields read 0 on a freshly constructed object.
 */
public class BoxRelation {
    private long boxSpuId;
    private int count;

    public long getBoxSpuId() {
        return boxSpuId;
    }

    public int getCount() {
        return count;
    }
}
