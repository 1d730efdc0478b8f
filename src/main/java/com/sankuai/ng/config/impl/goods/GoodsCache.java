/*
 * Holds the goods configuration as one read-only GoodsSnapshot behind an AtomicReference, so every
 * getter reads its maps from a single consistent snapshot. update builds a fresh mutable snapshot
 * from a GoodsConfigData by running the fill methods in a fixed order: spus, categories, tags,
 * attributes, production config, production groups, then version. It wraps that snapshot read-only
 * with copy, swaps it in and posts ConfigUpdateEvent.GOODS. Input with no spus and no products
 * installs the shared EMPTY snapshot instead and posts the event only when logged in. Flag bits
 * record whether specs, multi-sku spus, side groups or production group items were seen.
 */
package com.sankuai.ng.config.impl.goods;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.goods.AttributeGroup;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.CategoryItem;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSpuType;
import com.sankuai.ng.config.sdk.goods.GoodsAttribute;
import com.sankuai.ng.config.sdk.goods.GoodsAttributeType;
import com.sankuai.ng.config.sdk.goods.GoodsCategory;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsConfigData;
import com.sankuai.ng.config.sdk.goods.GoodsOption;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GoodsTag;
import com.sankuai.ng.config.sdk.goods.GoodsTagEntry;
import com.sankuai.ng.config.sdk.goods.ProductionConfig;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.ng.config.sdk.goods.TableAreaConfig;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class GoodsCache extends ConfigHolderBase implements GoodsConfig2 {

    /**
     * flag加入商品
     */
    public static final int FLAG_ITEMS = 1;
    /**
     * flag加入规格
     */
    public static final int FLAG_SPECS = 1 << 1;
    /**
     * flag加入子商品
     */
    public static final int FLAG_SUB_ITEMS = 1 << 2;
    /**
     * flag加入加工分组
     */
    public static final int FLAG_PRODUCTION_GROUPS = 1 << 3;

    /**
     * Never null: set in the constructor and replaced only by update, which always stores a
     * non-null snapshot.
     */
    private final AtomicReference<GoodsSnapshot> snapshot = new AtomicReference<>();

    private GoodsCache() {
        // Starts as an empty read-only snapshot, so before the first update the getters return
        // empty collections, null lookups, version 0 and no flags.
        snapshot.set(new GoodsSnapshot().copy());
    }

    private static class InstanceHolder {
        /**
         * Created on the first getInstance call, through class loading of the holder.
         */
        static final GoodsCache INSTANCE = new GoodsCache();
    }

    public static GoodsCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Collection<GoodsConfig> getSpus() {
        // The collections returned are read-only views of the snapshot current at call time; a
        // later update swaps in a new snapshot and leaves earlier views unchanged.
        return snapshot().spusById.values();
    }

    @Override
    public Collection<ComboSkuConfig> getProducts() {
        // productsById is a LinkedHashMap, so products come back in the order the config listed
        // them.
        return snapshot().productsById.values();
    }

    @Override
    public Collection<SkuInfo> getSkus() {
        return snapshot().skusById.values();
    }

    @Override
    public GoodsConfig getSpu(long id) {
        // Null when the id is absent; the long argument is boxed to match the Long keys.
        return snapshot().spusById.get(id);
    }

    @Override
    public ComboSkuConfig getProduct(long id) {
        return snapshot().productsById.get(id);
    }

    @Override
    public SkuInfo getSku(long id) {
        return snapshot().skusById.get(id);
    }

    @Override
    public Collection<GoodsTag> getTags() {
        // Tags appear in input order, repeats included, as fillAttributes appended them.
        return snapshot().tags;
    }

    @Override
    public SideGroupGoods getSpecGroup(long id) {
        // Only spec groups of spus that have at least one sku are indexed, because fillSpus skips
        // the side groups of spus without skus.
        return snapshot().specGroupsById.get(id);
    }

    @Override
    public SideGroup getSpecItem(long id) {
        return snapshot().specItemsById.get(id);
    }

    @Override
    public SkuRef getSpecValue(long id) {
        return snapshot().specValuesById.get(id);
    }

    @Override
    public ProductionConfig getProductionConfig(long id) {
        return snapshot().productionConfigsById.get(id);
    }

    @Override
    public AttributeGroup getAttributeGroup(long id) {
        return snapshot().attributeGroupsById.get(id);
    }

    @Override
    public Collection<GoodsCategory> getCategories() {
        return snapshot().categoriesById.values();
    }

    @Override
    public Collection<GoodsCategory> getSubCategories() {
        // Sub categories come back in input order because subCategoriesById is a LinkedHashMap.
        return snapshot().subCategoriesById.values();
    }

    @Override
    public GoodsCategory getCategory(long id) {
        return snapshot().categoriesById.get(id);
    }

    @Override
    public CategoryItem getCategoryItem(long id) {
        return snapshot().categoryItemsById.get(id);
    }

    @Override
    public GoodsCategory getSubCategory(long id) {
        return snapshot().subCategoriesById.get(id);
    }

    @Override
    public CategoryItem getSubCategoryItem(long id) {
        // Looks up items of sub categories only; items of top-level categories are in a separate
        // map read by getCategoryItem.
        return snapshot().subCategoryItemsById.get(id);
    }

    @Override
    public Collection<ComboSkuConfig> getProductsByType(ComboSpuType type) {
        // The snapshot is read once per call, so the filter runs over one consistent product set
        // even if update runs meanwhile.
        Collection<ComboSkuConfig> products = snapshot().productsById.values();
        List<ComboSkuConfig> result = new ArrayList<>();
        for (ComboSkuConfig product : products) {
            // Compares the getType values of the two ComboSpuType objects, not the objects
            // themselves.
            if (product.getComboSpuType().getType() == type.getType()) {
                result.add(product);
            }
        }
        // A new list is built on each call and wrapped read-only, so callers cannot add to it.
        return Collections.unmodifiableList(result);
    }

    /**
     * 获取按分类组织的过滤标签映射表。
     * <p>
     * 外层Map的键为分类ID（Long类型），值为另一个Map；内层Map的键为标签ID（Long类型），值为标签条目。
     * </p>
     *
     * @return 返回一个Map，其结构为{分类ID -> {标签ID -> 标签条目}}。
     */
    @Override
    public Map<Long, Map<Long, GoodsTagEntry>> getTagsByCategory() {
        // Only the outer map is wrapped read-only; the inner maps are the HashMaps fillTagMap
        // built, keyed by tag id.
        return snapshot().tagMapsById;
    }

    @Override
    public boolean hasFlagItems() {
        // A bit test: with flags 5, that is FLAG_ITEMS 1 plus FLAG_SUB_ITEMS 4, this returns true
        // while hasFlagSpecs (bit 2) returns false.
        return (snapshot().flags.get() & FLAG_ITEMS) != 0;
    }

    @Override
    public boolean hasFlagSpecs() {
        return (snapshot().flags.get() & FLAG_SPECS) != 0;
    }

    @Override
    public boolean hasFlagSubItems() {
        return (snapshot().flags.get() & FLAG_SUB_ITEMS) != 0;
    }

    @Override
    public boolean hasFlagProductionGroups() {
        // Set only by fillProductionGroups, and only when some production group has items.
        return (snapshot().flags.get() & FLAG_PRODUCTION_GROUPS) != 0;
    }


    @Override
    public Collection<GoodsAttribute> getAttributes() {
        return snapshot().attributesById.values();
    }

    @Override
    public GoodsAttribute getAttribute(long id) {
        return snapshot().attributesById.get(id);
    }

    @Override
    public Collection<GoodsOption> getOptions() {
        return snapshot().optionsById.values();
    }

    @Override
    public GoodsOption getOption(long id) {
        return snapshot().optionsById.get(id);
    }

    @Override
    public Collection<GoodsProductionGroup> getProductionGroups() {
        return snapshot().productionGroupsById.values();
    }

    @Override
    public GoodsProductionGroup getProductionGroup(long id) {
        return snapshot().productionGroupsById.get(id);
    }

    @Override
    public Integer getVersion() {
        // 0 before any update and after an empty one; otherwise whatever config.getVersion
        // returned, stored by fillVersion.
        return this.snapshot().version.get();
    }

    @Override
    public TableAreaConfig getTableArea(long tableAreaId) {
        return snapshot().tableAreasById.get(tableAreaId);
    }

    @Override
    public Collection<CategoryConfig> getDisplayCategories() {
        return snapshot().displayCategoriesById.values();
    }

    @Override
    public CategoryConfig getDisplayCategory(long id) {
        return snapshot().displayCategoriesById.get(id);
    }

    @Override
    public SubCategoryConfig getDisplaySubCategory(long id) {
        return snapshot().displaySubCategoriesById.get(id);
    }

    private GoodsSnapshot snapshot() {
        // Each getter reads the reference once; two separate getter calls can see different
        // snapshots if update runs between them.
        return snapshot.get();
    }


    /**
     * 更新商品配置信息。
     * <p>
     * 该方法用于接收最新的商品配置信息，并更新内部状态。它首先检查提供的配置信息是否为空或无效。
     * 如果配置信息无效，则清空当前商品数据，并根据是否登录来决定是否通知业务方。
     * 如果配置信息有效，它将填充商品、分类、标签、属性、生产配置、实物分组和版本信息，并替换现有快照。
     * 最后，通过RxBus发布一个商品更新事件，通知所有订阅者。
     *
     * @param config 包含最新商品配置信息的对象。
     */
    public void update(GoodsConfigData config) {
        // A null config, or one with neither spus nor products, counts as empty even when it
        // carries categories, tags or production data, and all of those are dropped.
        if (!hasContent(config)) {
            // 配置数据为空或无效的情况
            snapshot.set(GoodsSnapshot.EMPTY);
            if (ShopInfoManager.getInstance().isLogin()) {
                // 已登录，通知业务方配置更新
                RxBus.getInstance().post(ConfigUpdateEvent.GOODS);
            } else {
                // 未登录，无需通知业务方
                Logger2.info("配置拉取测速切片", "当前未登录，无需通知业务方");
            }
            // Returns so the build-and-swap path below never runs on empty input.
            return;
        }

        // Built aside from the live snapshot, so readers keep seeing the old snapshot until the
        // swap.
        GoodsSnapshot newSnapshot = new GoodsSnapshot(); // 创建新的商品快照对象
        // 依次填充新快照的各个部分
        fillSpus(config, newSnapshot);
        // Must run before fillTags: fillTagMap looks ids up in subCategoriesById and
        // subCategoryItemsById, and it returns at once when there are no sub categories.
        fillCategories(config, newSnapshot);
        fillTags(config, newSnapshot);
        fillAttributes(config, newSnapshot);
        fillProductionConfig(config, newSnapshot);
        // Must run after fillSpus, which assigns flags outright; this step only ORs its own bit
        // onto that value.
        fillProductionGroups(config, newSnapshot);
        fillVersion(config, newSnapshot);
        fillTableAreas(config, newSnapshot);

        // 使用新的快照副本替换现有的快照
        snapshot.set(newSnapshot.copy());

        // The time logged at the end is how long the RxBus post call took.
        Logger2.info("配置拉取测速切片", "ConfigUpdateEvent.GOODS -start");
        final long l = System.currentTimeMillis();
        // 发布商品更新事件，通知所有订阅者配置已更新
        RxBus.getInstance().post(ConfigUpdateEvent.GOODS);
        Logger2.info("配置拉取测速切片", "ConfigUpdateEvent.GOODS -end,耗时：" + (System.currentTimeMillis() - l));
    }


    /**
     * 判断商品配置数据是否有内容需要更新
     * <p>
     * 该方法通过检查商品配置数据对象是否为空以及其内部的SPU和商品列表是否为空来判断是否需要更新商品缓存。
     *
     * @param config 商品配置数据对象
     * @return 如果商品数据包含SPU或商品信息则返回true，否则返回false
     */
    private boolean hasContent(GoodsConfigData config) {
        // 检查配置对象是否存在且SPU列表或商品列表包含数据
        return config != null && (!CollectionUtils2.isEmpty(config.getSpus()) || !CollectionUtils2.isEmpty(config.getProducts()));
    }


    /**
     * 填充SPU、SKU、规格分组、规格项、规格值和商品到新的商品快照中。
     * <p>
     * 该方法会遍历{@link GoodsConfigData}
     * 中的所有SPU及其下属数据和商品数据，并将它们添加到新的商品快照中。
     * 同时，它会设置快照的标志位，以表示快照中是否包含商品规格、子商品或多个商品。
     * </p>
     *
     * @param config   包含商品配置数据的对象。
     * @param snapshot 新的商品快照，将被填充商品相关数据。
     */
    private void fillSpus(GoodsConfigData config, GoodsSnapshot snapshot) {
        // Starts at 0 and is assigned whole at the end, so bits from any earlier snapshot never
        // carry over.
        int flags = 0; // 标记快照中是否包含商品规格、子商品或多个商品

        // 填充商品及其相关数据到快照中
        if (!CollectionUtils2.isEmpty(config.getSpus())) {
            boolean hasSkuConfig = false; // 是否包含商品规格
            boolean hasSpecGroups = false; // 是否包含商品规格组
            boolean hasSkuInfo = false; // 是否包含多个商品信息

            // 遍历商品配置数据
            for (GoodsConfig goodsConfig : config.getSpus()) {
                // Checked before the sku test below, so an spu with specs but no skus still sets
                // FLAG_SPECS.
                if (!CollectionUtils2.isEmpty(goodsConfig.getSpecs())) {
                    hasSkuConfig = true; // 该商品包含商品规格
                }
                // Every spu is stored, even one skipped below for having no skus; a repeated id
                // keeps the last spu.
                snapshot.spusById.put(goodsConfig.getId(), goodsConfig); // 将商品添加到快照中

                // 如果商品包含多个规格，则设置标记
                if (!CollectionUtils2.isEmpty(goodsConfig.getSkus())) {
                    // FLAG_ITEMS needs one spu with two or more skus: spus with 1 and 3 skus set
                    // it, while spus with a single sku each do not.
                    if (goodsConfig.getSkus().size() > 1) {
                        hasSkuInfo = true; // 该商品包含多个商品信息
                    }
                    // 将商品规格添加到快照中
                    for (SkuInfo skuInfo : goodsConfig.getSkus()) {
                        snapshot.skusById.put(skuInfo.getId(), skuInfo);
                    }
                } else {
                    // Spus without skus never have their side groups indexed and cannot set
                    // FLAG_SUB_ITEMS.
                    continue; // 如果没有规格数据，则跳过当前商品的处理
                }

                List<SideGroupGoods> specGoodsList = goodsConfig.getSideGroupGoods();
                // 如果商品包含子商品，则处理子商品数据
                if (!CollectionUtils2.isEmpty(specGoodsList)) {
                    hasSpecGroups = true; // 该商品包含子商品
                    // 遍历子商品数据
                    for (SideGroupGoods specGroupGoods : specGoodsList) {
                        // 将子商品添加到快照中
                        snapshot.specGroupsById.put(specGroupGoods.getId(), specGroupGoods);
                        // Three levels are flattened into separate id maps: SideGroupGoods into
                        // specGroupsById, their SideGroups into specItemsById, and those groups'
                        // SkuRefs into specValuesById; a repeated id within a level overwrites the
                        // earlier entry.
                        List<SideGroup> specItemGoodsList = specGroupGoods.getSideGroups();
                        // 如果子商品包含子子商品，则处理子子商品数据
                        if (!CollectionUtils2.isEmpty(specItemGoodsList)) {
                            // 遍历子子商品数据
                            for (SideGroup specItem : specItemGoodsList) {
                                // 将子子商品添加到快照中
                                snapshot.specItemsById.put(specItem.getId(), specItem);
                                List<SkuRef> specValueItemGoodsList = specItem.getSkuRefs();
                                // 如果子子商品包含子子子商品，则处理子子子商品数据
                                if (!CollectionUtils2.isEmpty(specValueItemGoodsList)) {
                                    // 遍历子子子商品数据
                                    for (SkuRef specValue : specValueItemGoodsList) {
                                        // 将子子子商品添加到快照中
                                        snapshot.specValuesById.put(specValue.getId(), specValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // 根据数据情况设置快照的标志位
            if (hasSkuConfig) {
                // Example: one spu with specs, two skus and no side groups gives flags =
                // FLAG_SPECS | FLAG_ITEMS = 2 | 1 = 3.
                flags |= FLAG_SPECS;
            }

            if (hasSpecGroups) {
                flags |= FLAG_SUB_ITEMS;
            }
            if (hasSkuInfo) {
                flags |= FLAG_ITEMS;
            }
        }

        // 填充商品数据到快照中
        if (!CollectionUtils2.isEmpty(config.getProducts())) {
            // 遍历商品配置数据
            for (ComboSkuConfig productConfig : config.getProducts()) {
                // 将商品添加到快照中
                snapshot.productsById.put(productConfig.getId(), productConfig);
            }
        }

        // Replaces any flags the snapshot had; fillProductionGroups later adds its bit on top of
        // this value.
        snapshot.flags.set(flags); // 设置快照的标志位
    }

    /**
     * 填充商品快照，包括分类、子分类及其项目。
     * <p>
     * 该方法用于根据提供的商品配置数据，填充商品快照中的分类、子分类及其对应的项目列表。
     * 它遍历配置数据中的分类和子分类列表，并将它们 及其项目添加到快照中。
     *
     * @param config   包含商品分类和子分类配置的数据对象
     * @param snapshot 待填充的商品快照对象
     */
    private void fillCategories(GoodsConfigData config, GoodsSnapshot snapshot) {
        // 填充分类
        if (!CollectionUtils2.isEmpty(config.getCategories())) {
            // 遍历配置中的分类列表
            for (GoodsCategory category : config.getCategories()) {
                // 将分类加入快照
                snapshot.categoriesById.put(category.getId(), category);
                // 填充分类项目列表
                if (!CollectionUtils2.isEmpty(category.getItems())) {
                    // 遍历分类下的项目列表
                    for (CategoryItem item : category.getItems()) {
                        // 将项目加入快照
                        snapshot.categoryItemsById.put(item.getId(), item);
                    }
                }
            }
        }

        // 填充子分类
        if (!CollectionUtils2.isEmpty(config.getSubCategories())) {
            // 遍历配置中的子分类列表
            for (GoodsCategory subCategory : config.getSubCategories()) {
                // 将子分类加入快照
                snapshot.subCategoriesById.put(subCategory.getId(), subCategory);
                // 填充子分类项目列表
                if (!CollectionUtils2.isEmpty(subCategory.getItems())) {
                    // 遍历子分类下的项目列表
                    for (CategoryItem item : subCategory.getItems()) {
                        // 将子项目加入快照
                        snapshot.subCategoryItemsById.put(item.getId(), item);
                    }
                }
            }
        }

        // 填充菜单的展示分类及其子分类
        if (!CollectionUtils2.isEmpty(config.getDisplayCategories())) {
            for (CategoryConfig category : config.getDisplayCategories()) {
                snapshot.displayCategoriesById.put(category.getId(), category);
                for (SubCategoryConfig subCategory : category.getSubCategories()) {
                    snapshot.displaySubCategoriesById.put(subCategory.getId(), subCategory);
                }
            }
        }
    }


    /**
     * 填充商品和商品快照的标签信息。
     * <p>
     * 该方法遍历商品配置列表和商品配置列表，调用相应的填充方法以填充商品和商品的标签信息到商品快照中。
     *
     * @param config   商品配置信息，包含商品和商品的列表。
     * @param snapshot 商品快照，用于存储填充后的标签信息。
     */
    private void fillTags(GoodsConfigData config, GoodsSnapshot snapshot) {
        // 遍历商品配置列表，填充商品标签信息
        if (!CollectionUtils2.isEmpty(config.getSpus())) {
            // Spus are handled before products, so in each tag entry spuList and comboList keep
            // their input order.
            for (GoodsConfig goods : config.getSpus()) {
                fillSpuTags(goods, snapshot);
            }
        }
        // 遍历商品配置列表，填充商品标签信息
        if (!CollectionUtils2.isEmpty(config.getProducts())) {
            // Combos are added to the same per-category tag maps as spus, but into each entry's
            // comboList.
            for (ComboSkuConfig combo : config.getProducts()) {
                fillProductTags(combo, snapshot);
            }
        }
    }

    /**
     * 填充商品的标签信息。
     * <p>
     * 该方法用于将商品的标签信息填充到商品快照中。通过调用{@code fillTagMap}方法，根据商品的分类和标签类型，更新快照中的标签映射。
     *
     * @param goods    商品配置信息，包含商品的详细数据。
     * @param snapshot 商品快照，用于存储商品的标签信息。
     */
    private void fillSpuTags(GoodsConfig goods, GoodsSnapshot snapshot) {
        // Passes the spu as goods and null as product, so fillTagMapEntries puts it only into
        // spuList.
        fillTagMap(goods.getTagsByType(), goods.getCategoryId(), snapshot, goods, null);
    }

    /**
     * 填充商品快照中的商品及其标签。
     * <p>
     * 该方法用于根据提供的商品配置信息，填充快照中的商品及其对应的标签。它调用{@code fillTagMap}方法来实际执行标签的添加和商品的记录。
     *
     * @param goods    商品配置信息，包含商品的详细数据。
     * @param snapshot 商品快照，用于存储商品及其标签的映射关系。
     */
    private void fillProductTags(ComboSkuConfig goods, GoodsSnapshot snapshot) {
        // The combo is passed as product with goods null, so it lands only in comboList.
        fillTagMap(goods.getTagsByType(), goods.getCategoryId(), snapshot, null, goods);
    }

    /**
     * 填充标签映射，将商品的过滤标签记录到其所在分类的标签映射中。
     * <p>
     * 该方法只处理过滤标签（FILTER_TAG）。若分类ID不是子分类，则通过子分类项目找到所属子分类，
     * 并将标签同时记录到该子分类的标签映射中。
     *
     * @param tagsForCategory 标签映射，包含各种标签类型及其对应的标签列表。
     * @param id              商品所在分类的ID。
     * @param snapshot        商品快照对象，用于存储和更新填充后的数据。
     * @param goods           关联的商品配置，如果适用。
     * @param product         关联的商品配置，如果适用。
     */
    private void fillTagMap(Map<Integer, List<GoodsTag>> tagsForCategory, long id, GoodsSnapshot snapshot, GoodsConfig goods, ComboSkuConfig product) {
        // Nothing is recorded when the item has no tags or the snapshot has no sub categories at
        // all.
        if (CollectionUtils2.isEmpty(tagsForCategory) || CollectionUtils2.isEmpty(snapshot.subCategoriesById)) {
            return;
        }

        // Only FILTER_TAG tags are indexed; tags of every other type are ignored here.
        List<GoodsTag> filterTags = tagsForCategory.get(GoodsAttributeType.FILTER_TAG.getType());
        if (CollectionUtils2.isEmpty(filterTags)) {
            return;
        }

        // id is the item's category id, and it is first looked up as a sub category id.
        GoodsCategory category = snapshot.subCategoriesById.get(id);
        // The map for id is created and filled before the check below, so tagMapsById can hold
        // keys that are not sub category ids, including ids that later log an error.
        Map<Long, GoodsTagEntry> goodsTagMap = snapshot.tagMapsById.get(id);
        if (goodsTagMap == null) {
            goodsTagMap = new HashMap<>();
            snapshot.tagMapsById.put(id, goodsTagMap);
        }

        fillTagMapEntries(filterTags, goodsTagMap, product, goods);

        // When id is not a sub category it is treated as a sub category item id, and the tags are
        // also recorded under that item's owning sub category; e.g. an spu in category 7 whose
        // item 7 has getCategoryId 3 appears under keys 7 and 3.
        if (category == null) {
            CategoryItem subCategoryItem = snapshot.subCategoryItemsById.get(id);
            if (subCategoryItem == null) {
                // Only logged; the tags already recorded under id are kept.
                Logger2.error("fillTagMap can't find category for id = " + id);
                return;
            }
            GoodsCategory onlineFileCategory = snapshot.subCategoriesById.get(subCategoryItem.getCategoryId());
            // If the owning sub category is missing, the tags stay under id only.
            if (onlineFileCategory != null) {
                Map<Long, GoodsTagEntry> onlineFileTagMap = snapshot.tagMapsById.get(onlineFileCategory.getId());
                if (onlineFileTagMap == null) {
                    onlineFileTagMap = new HashMap<>();
                    snapshot.tagMapsById.put(onlineFileCategory.getId(), onlineFileTagMap);
                }
                fillTagMapEntries(filterTags, onlineFileTagMap, product, goods);
            }
        }
    }

    /**
     * Adds one item to each filter tag's entry in tagMap, creating the entry from the tag's name,
     * id and sort on first sight. The item goes into spuList when goods is non-null and into
     * comboList when product is non-null. Lists are created only when first needed, so an entry
     * may carry a null spuList or comboList.
     */
    private void fillTagMapEntries(List<GoodsTag> filterTags, Map<Long, GoodsTagEntry> tagMap, ComboSkuConfig product, GoodsConfig goods) {
        for (GoodsTag tag : filterTags) {
            GoodsTagEntry goodsTagEntry = tagMap.get(tag.getId());
            if (goodsTagEntry == null) {
                goodsTagEntry = new GoodsTagEntry();
                goodsTagEntry.name = tag.getName();
                goodsTagEntry.id = tag.getId();
                goodsTagEntry.sort = tag.getSort();
                tagMap.put(tag.getId(), goodsTagEntry);
            }

            if (goods != null) {
                if (goodsTagEntry.spuList == null) {
                    goodsTagEntry.spuList = new ArrayList<>();
                }
                // The same spu added twice, for instance under both id and its parent sub
                // category, lands in two different entry maps, not twice in one list.
                goodsTagEntry.spuList.add(goods);
            }

            if (product != null) {
                if (goodsTagEntry.comboList == null) {
                    goodsTagEntry.comboList = new ArrayList<>();
                }
                goodsTagEntry.comboList.add(product);
            }
        }
    }

    /**
     * 将标签和属性信息填充到新的快照中。
     * <p>
     * 该方法接受一个包含商品配置信息的对象和一个新的快照对象，
     * 并将配置信息中的标签和属性分别加载到快照的相应数据结构中。
     *
     * @param config      包含商品属性信息的配置对象。
     * @param newSnapshot 要填充属性信息的新快照对象。
     */
    private void fillAttributes(GoodsConfigData config, GoodsSnapshot newSnapshot) {
        if (!CollectionUtils2.isEmpty(config.getTags())) {
            // Appended in input order with duplicates kept, unlike the id maps, where a repeat
            // overwrites.
            newSnapshot.tags.addAll(config.getTags());
        }
        if (!CollectionUtils2.isEmpty(config.getAttributes())) {
            for (GoodsAttribute attribute : config.getAttributes()) {
                // A repeated attribute id keeps the last attribute.
                newSnapshot.attributesById.put(attribute.getId(), attribute);
            }
        }
    }

    /**
     * 填充新快照中的生产配置信息。
     * <p>
     * 该方法会检查提供的配置对象中是否包含生产配置信息，并将其转移到新的快照对象中。
     * 填充的过程包括处理生产配置和属性分组，以便于在新快照中使用。
     *
     * @param config      包含生产配置信息的配置对象。
     * @param newSnapshot 待填充生产配置信息的新快照对象。
     */
    private void fillProductionConfig(GoodsConfigData config, GoodsSnapshot newSnapshot) {
        // Production data is optional; without it both production maps stay empty.
        if (config.getProductionData() != null) {
            if (!CollectionUtils2.isEmpty(config.getProductionData().getProductionConfigs())) {
                for (ProductionConfig configurationItem : config.getProductionData().getProductionConfigs()) {
                    newSnapshot.productionConfigsById.put(configurationItem.getId(), configurationItem);
                }
            }
            if (!CollectionUtils2.isEmpty(config.getProductionData().getAttributeGroups())) {
                for (AttributeGroup item : config.getProductionData().getAttributeGroups()) {
                    // Attribute groups come from the production data, not from the spus; a
                    // repeated id keeps the last group.
                    newSnapshot.attributeGroupsById.put(item.getId(), item);
                }
            }
        }
    }

    /**
     * 填充快照中的生产组信息。
     * <p>
     * 该方法用于将配置中的生产组信息填充到新的快照中。它遍历配置中的生产组列表，
     * 并检查每个生产组是否包含数据，然后将这些信息添加到快照中。此外，它还设置了一个标志，
     * 表示快照中是否包含生产组数据。
     *
     * @param config      包含生产组配置信息的配置对象。
     * @param newSnapshot 待填充数据的新快照对象。
     */
    private void fillProductionGroups(GoodsConfigData config, GoodsSnapshot newSnapshot) {
        // 初始化标志，用于判断是否找到任何生产组数据
        boolean flag = false;

        // Every group is stored, but FLAG_PRODUCTION_GROUPS is set only when at least one group
        // has items.
        if (!CollectionUtils2.isEmpty(config.getProductionGroups())) {
            // 遍历配置中的生产组列表
            for (GoodsProductionGroup group : config.getProductionGroups()) {
                // 如果还没有找到任何生产组数据，检查当前生产组是否包含数据
                if (!flag && !CollectionUtils2.isEmpty(group.getItems())) {
                    flag = true; // 找到数据，设置标志为true
                }
                // 将生产组添加到快照中
                newSnapshot.productionGroupsById.put(group.getId(), group);
            }
            // Example: flags 3 left by fillSpus become 3 | 8 = 11.
            if (flag) {
                // 如果找到了生产组数据，更新快照的标志
                Integer value = newSnapshot.flags.get() | FLAG_PRODUCTION_GROUPS;
                newSnapshot.flags.set(value);
            }
        }
    }


    /**
     * 填充商品版本信息到新的商品快照中。
     * <p>
     * 该方法用于更新或设置商品配置中的版本信息。它接受一个商品配置对象和一个新的商品快照对象，
     * 然后将商品配置中的版本信息设置到新的商品快照中。
     *
     * @param config      商品配置对象，包含商品的基本信息和版本信息。
     * @param newSnapshot 新的商品快照对象，用于存储商品的各种配置信息，包括版本信息。
     */
    private void fillVersion(GoodsConfigData config, GoodsSnapshot newSnapshot) {
        // Stored as config.getVersion returns it, with no default applied.
        newSnapshot.version.set(config.getVersion());
    }

    private void fillTableAreas(GoodsConfigData config, GoodsSnapshot newSnapshot) {
        if (!CollectionUtils2.isEmpty(config.getTableAreas())) {
            for (TableAreaConfig tableArea : config.getTableAreas()) {
                newSnapshot.tableAreasById.put(tableArea.getTableAreaId(), tableArea);
            }
        }
    }

    /**
     * 商品快照类，用于封装商品相关的各种数据和配置信息。
     */
    private static class GoodsSnapshot {
        // 定义一个静态常量，表示一个空的GoodsSnapshot实例
        static final GoodsSnapshot EMPTY = new GoodsSnapshot().copy();
        // 分类和子分类信息
        final Map<Long, GoodsCategory> categoriesById;
        /**
         * Sub categories and their items, kept apart from top-level categories, are what
         * fillTagMap uses to place tags.
         */
        final Map<Long, GoodsCategory> subCategoriesById;
        final Map<Long, CategoryItem> categoryItemsById;
        final Map<Long, CategoryItem> subCategoryItemsById;
        // 商品和商品相关信息
        final Map<Long, GoodsConfig> spusById;
        final Map<Long, ComboSkuConfig> productsById;
        final Map<Long, SkuInfo> skusById;
        // 属性和标签信息
        final Map<Long, GoodsAttribute> attributesById;
        final List<GoodsTag> tags;
        // 规格和规格值信息
        final Map<Long, SideGroup> specItemsById;
        final Map<Long, SkuRef> specValuesById;
        final Map<Long, SideGroupGoods> specGroupsById;
        // 属性组和生产配置信息
        final Map<Long, AttributeGroup> attributeGroupsById;
        final Map<Long, ProductionConfig> productionConfigsById;
        // 选项和生产组信息
        final Map<Long, GoodsOption> optionsById;
        final Map<Long, GoodsProductionGroup> productionGroupsById;
        // 标签映射，tagMapsById的key为分类ID，value为{标签ID -> 标签条目}
        final Map<Long, List<GoodsTag>> spuTagsById;
        final Map<Long, List<GoodsTag>> productTagsById;
        final Map<Long, Map<Long, GoodsTagEntry>> tagMapsById;
        // 桌台区域的分类设置
        final Map<Long, TableAreaConfig> tableAreasById;
        // 菜单的展示主分类（按下发顺序）与子分类
        final Map<Long, CategoryConfig> displayCategoriesById;
        final Map<Long, SubCategoryConfig> displaySubCategoriesById;
        // 版本信息
        final AtomicReference<Integer> version;
        /**
         * Holds a bit set of the FLAG_ constants; the AtomicReference lets the fill methods change
         * version and flags even though the fields are final.
         */
        final AtomicReference<Integer> flags;

        /**
         * Goods的数据快照类。
         * 该类用于封装和管理商品的相关信息，包括分类、商品、规格等信息的映射。
         */
        GoodsSnapshot() {
            // 初始化分类和子分类的映射，使用LinkedHashMap保持插入顺序
            this.categoriesById = new LinkedHashMap<>();
            // LinkedHashMap keeps input order, so getCategories and getSubCategories return
            // categories as the config listed them.
            this.subCategoriesById = new LinkedHashMap<>();

            // 初始化分类项目、商品和 SKU 的映射，使用LinkedHashMap和HashMap分别处理插入顺序和无序的需求
            this.categoryItemsById = new LinkedHashMap<>();
            this.subCategoryItemsById = new LinkedHashMap<>();
            // HashMap, so getSpus and getSkus have no defined order, unlike getProducts.
            this.spusById = new HashMap<>();
            this.productsById = new LinkedHashMap<>();
            this.skusById = new HashMap<>();

            // 初始化属性的映射和标签列表
            this.attributesById = new HashMap();
            this.tags = new ArrayList<>();

            // 初始化规格相关的映射，使用HashMap
            this.specItemsById = new HashMap<>();
            this.specValuesById = new HashMap<>();
            this.specGroupsById = new HashMap<>();

            // 初始化属性分组和生产配置的映射，使用HashMap
            this.attributeGroupsById = new HashMap<>();
            this.productionConfigsById = new HashMap<>();

            // 初始化选项和生产组的映射，使用LinkedHashMap保持插入顺序
            this.optionsById = new LinkedHashMap<>();
            this.productionGroupsById = new LinkedHashMap<>();

            // 初始化商品和产品标签的映射，使用HashMap
            this.spuTagsById = new HashMap<>();
            this.productTagsById = new HashMap<>();
            this.tagMapsById = new HashMap<>();
            this.tableAreasById = new HashMap<>();
            this.displayCategoriesById = new LinkedHashMap<>();
            this.displaySubCategoriesById = new HashMap<>();

            // 初始化版本和标志位
            this.version = new AtomicReference<>(0);
            // Both start at 0, which is what getVersion and the flag checks report for an empty
            // snapshot.
            this.flags = new AtomicReference<>(0);
        }

        /**
         * 私有构造函数，用于创建GoodsSnapshot的只读副本。
         * 该构造函数将另一个GoodsSnapshot对象的各个集合包装为不可修改的视图，并复制版本和标志位。
         *
         * @param other 另一个GoodsSnapshot对象，用于复制其状态。
         */
        private GoodsSnapshot(GoodsSnapshot other) {
            // 复制分类信息
            this.categoriesById = Collections.unmodifiableMap(other.categoriesById);
            // Wraps instead of copying: each read-only map shares storage with other, so other
            // must not change after copy; update never touches newSnapshot once it has been
            // copied.
            this.subCategoriesById = Collections.unmodifiableMap(other.subCategoriesById);

            // 复制分类项信息
            this.categoryItemsById = Collections.unmodifiableMap(other.categoryItemsById);
            this.subCategoryItemsById = Collections.unmodifiableMap(other.subCategoryItemsById);

            // 复制商品和SKU信息
            this.spusById = Collections.unmodifiableMap(other.spusById);
            this.productsById = Collections.unmodifiableMap(other.productsById);
            this.skusById = Collections.unmodifiableMap(other.skusById);

            // 复制属性和标签信息
            this.attributesById = Collections.unmodifiableMap(other.attributesById);
            this.tags = Collections.unmodifiableList(other.tags);

            // 复制规格和规格组信息
            this.specItemsById = Collections.unmodifiableMap(other.specItemsById);
            this.specValuesById = Collections.unmodifiableMap(other.specValuesById);
            this.specGroupsById = Collections.unmodifiableMap(other.specGroupsById);

            // 复制属性组和生产配置信息
            this.attributeGroupsById = Collections.unmodifiableMap(other.attributeGroupsById);
            this.productionConfigsById = Collections.unmodifiableMap(other.productionConfigsById);

            // 复制选项、标签映射和生产组信息
            this.optionsById = Collections.unmodifiableMap(other.optionsById);
            this.spuTagsById = Collections.unmodifiableMap(other.spuTagsById);
            this.productTagsById = Collections.unmodifiableMap(other.productTagsById);
            this.tagMapsById = Collections.unmodifiableMap(other.tagMapsById);
            this.productionGroupsById = Collections.unmodifiableMap(other.productionGroupsById);
            this.tableAreasById = Collections.unmodifiableMap(other.tableAreasById);
            this.displayCategoriesById = Collections.unmodifiableMap(other.displayCategoriesById);
            this.displaySubCategoriesById = Collections.unmodifiableMap(other.displaySubCategoriesById);

            // 复制版本和标志位信息
            this.version = new AtomicReference<>();
            // Version and flags go into new holders, so later sets on other's holders do not reach
            // this copy.
            this.version.set(other.version.get());
            this.flags = new AtomicReference<>();
            this.flags.set(other.flags.get());
        }

        /**
         * 复制当前 GoodsSnapshot 对象。
         * <p>
         * 该方法以当前对象创建一个新实例，其集合为当前对象集合的只读视图。
         *
         * @return 返回一个新的 GoodsSnapshot 对象，该对象是当前对象的只读副本。
         */
        GoodsSnapshot copy() {
            // Used once on each freshly filled snapshot and once to build EMPTY, so every
            // installed snapshot is a read-only wrapper.
            return new GoodsSnapshot(this);
        }
    }
}
