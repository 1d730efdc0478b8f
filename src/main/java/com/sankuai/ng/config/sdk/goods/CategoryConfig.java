/*
 * 商品分类配置（主分类与子分类共用）：id 与排序值、分类类型、发布来源与外卖来源；菜单按排序值、再按 id 排列分类。
 */
package com.sankuai.ng.config.sdk.goods;

public class CategoryConfig {
    private long id;
    private int rank;
    private GoodsCategoryType type;
    private GoodsPublishType publishType;
    private WaimaiSourceType waimaiSourceType;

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

    public GoodsCategoryType getType() {
        return type;
    }

    public void setType(GoodsCategoryType type) {
        this.type = type;
    }

    public GoodsPublishType getPublishType() {
        return publishType;
    }

    public void setPublishType(GoodsPublishType publishType) {
        this.publishType = publishType;
    }

    public WaimaiSourceType getWaimaiSourceType() {
        return waimaiSourceType;
    }

    public void setWaimaiSourceType(WaimaiSourceType waimaiSourceType) {
        this.waimaiSourceType = waimaiSourceType;
    }
}
