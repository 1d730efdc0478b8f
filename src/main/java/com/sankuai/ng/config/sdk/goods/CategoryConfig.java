/*
 * 商品分类配置（主分类与子分类共用）：id、名称与排序值、分类类型、发布来源与外卖来源、分类下的菜品条目，主分类还带子分类；
 * 菜单按排序值、再按 id 排列分类。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists are created empty when the object is built and have no setters, so getSpuLinks and
 * getSubCategories never return null. They return the live lists rather than copies, so callers
 * add, remove or clear entries in place.
 */
public class CategoryConfig {
    private long id;
    private String name;
    /**
     * rank is an int here, while GoodsCategory, GoodsConfig and ComboSkuConfig hold rank as a
     * long.
     */
    private int rank;
    /**
     * type, publishType and waimaiSourceType are null until set, and nothing checks them against
     * each other.
     */
    private GoodsCategoryType type;
    private GoodsPublishType publishType;
    private WaimaiSourceType waimaiSourceType;
    private List<SpuLink> spuLinks = new ArrayList<>();
    private List<SubCategoryConfig> subCategories = new ArrayList<>();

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SpuLink> getSpuLinks() {
        return spuLinks;
    }

    public List<SubCategoryConfig> getSubCategories() {
        return subCategories;
    }
}
