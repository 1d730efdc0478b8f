/*
 * 商品配置：商品（SPU）、套餐、SKU、加料与做法、分类（含菜单的展示分类）、标签、属性的查询，实现为 GoodsCache（一次同步一个只读快照）。
 * 按 id 查询的几种叫法（getGoodsConfig / getGoods / getCombo / getSkuInfo ...）转给 getSpu / getProduct / getSku。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Adds spec, side-group, cooking-method, category, tag, attribute and display-category lookups to
 * GoodsConfigProvider. The default methods at the bottom have no logic of their own: each forwards
 * to getSpu, getProduct, getProducts, getSku or getSkus. An implementer therefore supplies only
 * the abstract methods, and overriding one of those changes every alias built on it.
 */
public interface GoodsConfig2 extends GoodsConfigProvider {

    /**
     * 商品 SPU 分组。本地服务的商品同步不带 SPU 分组，故没有
     */
    default Collection<GoodsSpu> getGoodsSpus() {
        // Collections.emptyList is immutable and shared, so a caller that tries to add to this
        // result gets UnsupportedOperationException; an implementation that does carry SPU groups
        // has to override this method.
        return Collections.emptyList();
    }

    /**
     * Combo lookup by id; getCombo, getComboSku and getComboSkuConfig all return whatever this
     * returns for the same id.
     */
    ComboSkuConfig getProduct(long id);

    Collection<GoodsTag> getTags();

    SideGroupGoods getSpecGroup(long id);

    SideGroup getSpecItem(long id);

    SkuRef getSpecValue(long id);

    ProductionConfig getProductionConfig(long id);

    AttributeGroup getAttributeGroup(long id);

    Collection<GoodsCategory> getCategories();

    Collection<GoodsCategory> getSubCategories();

    GoodsCategory getCategory(long id);

    CategoryItem getCategoryItem(long id);

    GoodsCategory getSubCategory(long id);

    CategoryItem getSubCategoryItem(long id);

    /**
     * Filters combos by their ComboSpuType.
     */
    Collection<ComboSkuConfig> getProductsByType(ComboSpuType type);

    /**
     * {分类 id -> {过滤标签 id -> 标签条目}}
     */
    Map<Long, Map<Long, GoodsTagEntry>> getTagsByCategory();

    boolean hasFlagItems();

    boolean hasFlagSpecs();

    boolean hasFlagSubItems();

    boolean hasFlagProductionGroups();

    Collection<GoodsAttribute> getAttributes();

    GoodsAttribute getAttribute(long id);

    Collection<GoodsOption> getOptions();

    GoodsOption getOption(long id);

    Collection<GoodsProductionGroup> getProductionGroups();

    GoodsProductionGroup getProductionGroup(long id);

    /**
     * Boxed, so the interface allows null; compare two versions with equals, because == on Integer
     * compares identity and can differ outside the small cached range.
     */
    Integer getVersion();

    /**
     * 菜单的展示主分类（各带子分类与菜品条目），按本地服务下发的顺序
     */
    Collection<CategoryConfig> getDisplayCategories();

    CategoryConfig getDisplayCategory(long id);

    SubCategoryConfig getDisplaySubCategory(long id);

    /**
     * 基础分类。本地服务的商品同步不带可读的基础分类，故没有
     */
    default Collection<CategoryConfig> getBasicCategories() {
        // Like the other collection defaults in this interface, this returns an immutable empty
        // list rather than null.
        return Collections.emptyList();
    }

    /**
     * 基础分类、展示分类下的菜品项：本地配置的分类不带菜品项，为空
     */
    default Collection<GoodsItem> getBasicGoods() {
        return Collections.emptyList();
    }

    default Collection<GoodsItem> getDisplayGoods() {
        return Collections.emptyList();
    }

    default CategoryConfig getBasicCategory(long id) {
        // Unlike the collection defaults, which return an empty list, the single-item basic
        // lookups return null, so callers must check before dereferencing.
        return null;
    }

    default SubCategoryConfig getBasicSubCategory(long id) {
        return null;
    }

    /**
     * 桌台区域的分类设置，未设置的区域为 null
     */
    TableAreaConfig getTableArea(long tableAreaId);

    /**
     * getGoodsConfig, getGoods and getGoodsBySpuId are three names for one call to getSpu, and
     * they return the same result for the same id.
     */
    default GoodsConfig getGoodsConfig(long spuId) {
        return getSpu(spuId);
    }

    default GoodsConfig getGoods(long spuId) {
        return getSpu(spuId);
    }

    default GoodsConfig getGoodsBySpuId(long spuId) {
        return getSpu(spuId);
    }

    /**
     * getCombo, getComboSku and getComboSkuConfig all go to getProduct, so a combo id is looked up
     * with the same rules as any product id.
     */
    default ComboSkuConfig getCombo(long comboId) {
        return getProduct(comboId);
    }

    default ComboSkuConfig getComboSku(long comboId) {
        return getProduct(comboId);
    }

    default ComboSkuConfig getComboSkuConfig(long comboId) {
        return getProduct(comboId);
    }

    /**
     * Same result as getAllCombos and getComboSkuConfigs in GoodsConfigProvider, all built on
     * getProducts.
     */
    default Collection<ComboSkuConfig> getComboConfigs() {
        return getProducts();
    }

    /**
     * getSkuInfo and getSkuInfos are aliases of getSku and getSkus.
     */
    default SkuInfo getSkuInfo(long skuId) {
        return getSku(skuId);
    }

    default Collection<SkuInfo> getSkuInfos() {
        return getSkus();
    }
}
