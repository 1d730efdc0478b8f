/*
 * 商品分类配置（主分类与子分类共用）：id 与排序值；菜单按排序值、再按 id 排列分类。
 */
package com.sankuai.ng.config.sdk.goods;

public class CategoryConfig {
    private long id;
    private int rank;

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
}
