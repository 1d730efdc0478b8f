/*
 * 一次商品配置同步的数据：商品（SPU）、套餐、分类与子分类、菜单的展示分类（子分类挂在主分类下）、标签、属性、做法数据、做法分组、版本号和各桌台区域的分类设置。
 * GoodsCache.update 由它建立新的只读快照。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * A mutable holder with plain getters and setters and no validation. Every list field starts as
 * null until it is set, so readers must handle null as well as an empty list.
 */
public class GoodsConfigData {
    /**
     * Single-item goods (SPUs); combos are kept apart in products.
     */
    private List<GoodsConfig> spus;
    private List<ComboSkuConfig> products;
    /**
     * Top-level categories; subcategories are held in a separate flat list rather than nested
     * inside them.
     */
    private List<GoodsCategory> categories;
    private List<GoodsCategory> subCategories;
    private List<GoodsTag> tags;
    private List<GoodsAttribute> attributes;
    /**
     * Cooking-method configs and their attribute groups, kept together in the nested
     * ProductionData object.
     */
    private ProductionData productionData;
    private List<GoodsProductionGroup> productionGroups;
    /**
     * Boxed Integer that stays null when no version was set.
     */
    private Integer version;
    /**
     * Per-table-area category settings, one TableAreaConfig per area that has them.
     */
    private List<TableAreaConfig> tableAreas;
    private List<CategoryConfig> displayCategories;

    public List<GoodsConfig> getSpus() {
        return spus;
    }

    public void setSpus(List<GoodsConfig> spus) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // through this object; the other setters behave the same way.
        this.spus = spus;
    }

    public List<ComboSkuConfig> getProducts() {
        return products;
    }

    public void setProducts(List<ComboSkuConfig> products) {
        this.products = products;
    }

    public List<GoodsCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<GoodsCategory> categories) {
        this.categories = categories;
    }

    public List<GoodsCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<GoodsCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public List<GoodsTag> getTags() {
        return tags;
    }

    public void setTags(List<GoodsTag> tags) {
        this.tags = tags;
    }

    public List<GoodsAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<GoodsAttribute> attributes) {
        this.attributes = attributes;
    }

    public ProductionData getProductionData() {
        return productionData;
    }

    public List<GoodsProductionGroup> getProductionGroups() {
        return productionGroups;
    }

    public void setProductionGroups(List<GoodsProductionGroup> productionGroups) {
        this.productionGroups = productionGroups;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * 做法数据：做法配置与做法的属性分组。
     */
    public static class ProductionData {
        /**
         * Cooking-method configs; each one carries its own id, name, surcharge type and surcharge
         * amount.
         */
        private List<ProductionConfig> productionConfigs;
        /**
         * Attribute groups that belong to cooking methods.
         */
        private List<AttributeGroup> attributeGroups;

        public List<ProductionConfig> getProductionConfigs() {
            return productionConfigs;
        }

        public List<AttributeGroup> getAttributeGroups() {
            return attributeGroups;
        }
    }

    public List<CategoryConfig> getDisplayCategories() {
        return displayCategories;
    }

    public void setDisplayCategories(List<CategoryConfig> displayCategories) {
        this.displayCategories = displayCategories;
    }

    public List<TableAreaConfig> getTableAreas() {
        return tableAreas;
    }

    public void setTableAreas(List<TableAreaConfig> tableAreas) {
        this.tableAreas = tableAreas;
    }
}
