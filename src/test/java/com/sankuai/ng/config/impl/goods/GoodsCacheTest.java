/*
 * Exercises GoodsCache, a singleton that takes one GoodsConfigData per update and rebuilds lookups
 * read through GoodsConfig2 and GoodsConfigProvider. The tests cover reading SPUs, SKUs and combos
 * back by id after a GOODS ConfigUpdateEvent on RxBus, and the flags and reset rules for a
 * snapshot. They also cover the filter-tag index per category. Each update replaces the previous
 * snapshot, so an SPU missing from the new data no longer resolves. The helpers at the bottom
 * build minimal model objects.
 */
package com.sankuai.ng.config.impl.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.goods.common.bean.GoodsSkuVO;
import com.sankuai.ng.business.goods.model.converter.GoodsSkuConverter;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.sdk.goods.CategoryItem;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.config.sdk.goods.ComboSpuType;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;
import com.sankuai.ng.config.sdk.goods.GoodsAttributeType;
import com.sankuai.ng.config.sdk.goods.GoodsCategory;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsConfigData;
import com.sankuai.ng.config.sdk.goods.GoodsConfigProvider;
import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;
import com.sankuai.ng.config.sdk.goods.GoodsSpecAttr;
import com.sankuai.ng.config.sdk.goods.GoodsTag;
import com.sankuai.ng.config.sdk.goods.GoodsTagEntry;
import com.sankuai.ng.config.sdk.goods.SideGroup;
import com.sankuai.ng.config.sdk.goods.SideGroupGoods;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuRef;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;

/**
 * 商品配置：一次同步的数据进入 GoodsCache 后，点单/结账代码用它们的叫法读回；以及快照的标记位、
 * 空配置、过滤标签按分类归档这几条规则
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCacheTest {

    @Before
    public void setUp() {
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void syncedGoodsAreReadBackThroughTheCallersNames() {
        GoodsConfig spu = spu(10L, 7L, sku(101L, 10L, "大份", 3800L), sku(102L, 10L, "小份", 2600L));
        spu.setName("水煮鱼");
        ComboSkuConfig combo = combo(20L, ComboSpuType.COMMON_COMBO);
        combo.setName("双人餐");
        GoodsConfigData data = new GoodsConfigData();
        data.setSpus(Collections.singletonList(spu));
        data.setProducts(Collections.singletonList(combo));
        data.setVersion(5);

        // Subscribed before the update so the event posted during it is caught; assertValue
        // requires exactly one GOODS event.
        TestObserver<ConfigUpdateEvent> events = RxBus.getInstance().toObservable(ConfigUpdateEvent.class).test();
        GoodsCache.getInstance().update(data);
        events.assertValue(ConfigUpdateEvent.GOODS);

        GoodsConfig2 goods = GoodsCache.getInstance();
        // Lookups return the instances that were passed in, not copies.
        assertSame(spu, goods.getGoodsConfig(10L));
        // SKUs are indexed by their own ids, taken from each SPU's SKU list.
        assertEquals("小份", goods.getSkuInfo(102L).getSpecName());
        assertEquals(10L, goods.getSku(101L).getGoodsId());
        assertSame(combo, goods.getComboSkuConfig(20L));
        assertEquals(Integer.valueOf(5), goods.getVersion());
        // The same singleton seen through the provider interface, holding only the one combo.
        GoodsConfigProvider provider = goods;
        assertEquals(Collections.singletonList(combo), Arrays.asList(provider.getComboSkuConfigs().toArray()));
        // Both SKUs of the single SPU are counted.
        assertEquals(2, provider.getAllSkus().size());

        // Each VO carries the SKU id, price and spec name plus the SPU's name, in SKU order.
        List<GoodsSkuVO> vos = GoodsSkuConverter.toGoodsSkuVOs(goods.getGoodsConfig(10L));
        assertEquals(2, vos.size());
        assertEquals(101L, vos.get(0).getSkuId());
        assertEquals(3800L, vos.get(0).getPrice());
        assertEquals("水煮鱼", vos.get(0).getSpuName());
        assertEquals("大份", vos.get(0).getSpecName());
        // Disposed so the subscription to the shared bus does not outlive this test.
        events.dispose();
    }

    @Test
    public void flagsSideGroupsAndEmptyConfigFollowTheSnapshotRules() {
        // 有规格但只有一个 SKU：只有规格标记；没有 SKU 的商品其加料分组不建索引
        GoodsConfig single = spu(1L, 7L, sku(11L, 1L, "", 100L));
        single.setSpecs(Collections.singletonList(new GoodsSpecAttr()));
        GoodsConfig noSku = spu(2L, 7L);
        noSku.setSideGroups(Collections.singletonList(sideGroupGoods(900L, 901L, 902L)));
        // A production group with no items is still stored by id, but it does not set the
        // production-group flag.
        GoodsProductionGroup emptyGroup = new GoodsProductionGroup();
        emptyGroup.setId(30L);
        GoodsConfigData data = new GoodsConfigData();
        data.setSpus(Arrays.asList(single, noSku));
        data.setProductionGroups(Collections.singletonList(emptyGroup));
        GoodsCache cache = GoodsCache.getInstance();
        // The same data object is changed and passed again below, so the second update has to
        // replace this snapshot, not merge with it.
        cache.update(data);

        assertTrue(cache.hasFlagSpecs());
        assertFalse(cache.hasFlagItems());
        assertFalse(cache.hasFlagSubItems());
        assertFalse(cache.hasFlagProductionGroups());
        assertSame(emptyGroup, cache.getProductionGroup(30L));
        // An SPU without SKUs is still stored and can be found by id.
        assertSame(noSku, cache.getSpu(2L));
        assertNull(cache.getSpecGroup(900L));

        // 两个 SKU、带加料分组、做法分组有做法：商品、子项、做法分组三个标记；加料三层各自按 id 可查
        GoodsConfig multi = spu(3L, 7L, sku(31L, 3L, "大", 1L), sku(32L, 3L, "小", 1L));
        multi.setSideGroups(Collections.singletonList(sideGroupGoods(910L, 911L, 912L)));
        GoodsProductionGroup group = new GoodsProductionGroup();
        group.setId(40L);
        group.setItems(Collections.singletonList(new CookMethodRef()));
        data.setSpus(Collections.singletonList(multi));
        data.setProductionGroups(Collections.singletonList(group));
        cache.update(data);

        assertTrue(cache.hasFlagItems() && cache.hasFlagSubItems() && cache.hasFlagProductionGroups());
        assertFalse(cache.hasFlagSpecs());
        // Three levels are indexed: the group via getSpecGroup, the side group via getSpecItem,
        // and the SKU ref via getSpecValue, which reports its skuId.
        assertEquals(910L, cache.getSpecGroup(910L).getId());
        assertEquals(911L, cache.getSpecItem(911L).getId());
        assertEquals(912L, cache.getSpecValue(912L).getSkuId());
        // SPU 1 came from the earlier update and is gone after this one.
        assertNull(cache.getSpu(1L));

        // 只有分类、没有商品和套餐的配置算空：之前的数据全部清掉，版本回到 0
        GoodsConfigData categoriesOnly = new GoodsConfigData();
        categoriesOnly.setCategories(Collections.singletonList(category(7L)));
        categoriesOnly.setVersion(9);
        cache.update(categoriesOnly);
        assertTrue(cache.getSpus().isEmpty() && cache.getCategories().isEmpty());
        // The data set version 9, but an empty config is expected to report 0.
        assertEquals(Integer.valueOf(0), cache.getVersion());
        assertFalse(cache.hasFlagItems());
    }

    @Test
    public void filterTagsAreFiledUnderTheSubCategoryAndItsItemOwner() {
        // Category 3 is a sub-category whose item 77 points back at it.
        GoodsCategory sub = category(3L);
        CategoryItem item = new CategoryItem();
        item.setId(77L);
        item.setCategoryId(3L);
        sub.setItems(Collections.singletonList(item));

        GoodsTag hot = tag(500L, "招牌");
        GoodsTag unit = tag(600L, "份");
        GoodsConfig inSub = spu(1L, 3L, sku(11L, 1L, "", 1L));
        inSub.setTagsByType(tags(hot, unit));
        // This SPU's category is 77, an item id rather than a category id.
        GoodsConfig inItem = spu(2L, 77L, sku(21L, 2L, "", 1L));
        inItem.setTagsByType(tags(hot, null));
        // A banquet combo in category 3 with the filter tag is expected in the entry's comboList;
        // the common combo has no tags and no category.
        ComboSkuConfig banquet = combo(8L, ComboSpuType.BANQUET_COMBO);
        banquet.setCategoryId(3L);
        banquet.setTagsByType(tags(hot, null));
        ComboSkuConfig common = combo(9L, ComboSpuType.COMMON_COMBO);

        GoodsConfigData data = new GoodsConfigData();
        data.setSpus(Arrays.asList(inSub, inItem));
        data.setProducts(Arrays.asList(banquet, common));
        data.setSubCategories(Collections.singletonList(sub));
        GoodsCache cache = GoodsCache.getInstance();
        cache.update(data);

        // The index maps category id to tag id to an entry that holds the tag name and the SPUs
        // and combos carrying that tag.
        Map<Long, Map<Long, GoodsTagEntry>> byCategory = cache.getTagsByCategory();
        GoodsTagEntry inSubCategory = byCategory.get(3L).get(500L);
        assertEquals("招牌", inSubCategory.name);
        // 分类 id 77 不是子分类，而是子分类 3 的条目：商品同时记在 77 和 3 之下
        assertEquals(Arrays.asList(inSub, inItem), inSubCategory.spuList);
        assertEquals(Collections.singletonList(inItem), byCategory.get(77L).get(500L).spuList);
        assertEquals(Collections.singletonList(banquet), inSubCategory.comboList);
        // 只有过滤标签进入索引
        assertFalse(byCategory.get(3L).containsKey(600L));
        assertSame(item, cache.getSubCategoryItem(77L));

        // Filters combos by type, leaving out the common combo.
        assertEquals(Collections.singletonList(banquet), cache.getProductsByType(ComboSpuType.BANQUET_COMBO));
    }

    private static GoodsConfig spu(long id, long categoryId, SkuInfo... skus) {
        GoodsConfig spu = new GoodsConfig();
        spu.setId(id);
        spu.setCategoryId(categoryId);
        // No SKUs is stored as null, not an empty list, so the no-SKU case is exercised with null.
        spu.setSkus(skus.length == 0 ? null : Arrays.asList(skus));
        return spu;
    }

    private static SkuInfo sku(long id, long spuId, String specName, long price) {
        SkuInfo sku = new SkuInfo();
        sku.setId(id);
        sku.setSpuId(spuId);
        sku.setSpecName(specName);
        sku.setPrice(price);
        return sku;
    }

    /**
     * Every combo gets one fixed group holding SKU 101 with count 1; the group contents are not
     * asserted on.
     */
    private static ComboSkuConfig combo(long id, ComboSpuType type) {
        ComboSkuConfig combo = new ComboSkuConfig();
        combo.setId(id);
        combo.setComboSpuType(type);
        ComboSkuItem item = new ComboSkuItem();
        item.setSkuId(101L);
        item.setCount(1);
        ComboSkuGroup group = new ComboSkuGroup();
        group.setType(ComboSkuGroupType.FIX_COMBO);
        group.setItems(Collections.singletonList(item));
        combo.setGroups(Collections.singletonList(group));
        return combo;
    }

    /**
     * Sets both the ref's id and its skuId to skuId.
     */
    private static SideGroupGoods sideGroupGoods(long groupId, long sideId, long skuId) {
        SkuRef ref = new SkuRef();
        ref.setId(skuId);
        ref.setSkuId(skuId);
        SideGroup side = new SideGroup();
        side.setId(sideId);
        side.setSkuRefs(Collections.singletonList(ref));
        SideGroupGoods goods = new SideGroupGoods();
        goods.setId(groupId);
        goods.setSideGroups(Collections.singletonList(side));
        return goods;
    }

    private static GoodsCategory category(long id) {
        GoodsCategory category = new GoodsCategory();
        category.setId(id);
        return category;
    }

    private static GoodsTag tag(long id, String name) {
        GoodsTag tag = new GoodsTag();
        tag.setId(id);
        tag.setName(name);
        return tag;
    }

    /**
     * The filter tag is always added, and the unit tag only when one is given, each keyed by its
     * attribute type.
     */
    private static Map<Integer, List<GoodsTag>> tags(GoodsTag filterTag, GoodsTag unitTag) {
        Map<Integer, List<GoodsTag>> tags = new java.util.HashMap<>();
        tags.put(GoodsAttributeType.FILTER_TAG.getType(), Collections.singletonList(filterTag));
        if (unitTag != null) {
            tags.put(GoodsAttributeType.UNIT.getType(), Collections.singletonList(unitTag));
        }
        return tags;
    }
}
