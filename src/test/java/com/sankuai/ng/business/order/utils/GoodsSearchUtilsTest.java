/*
 * Fills GoodsCache with two dishes and one combo. It then checks that the config service from
 * ServiceLocator exposes that same cache object, and that GoodsSearchUtils finds items by pinyin
 * initials, by code or by name. The cache update has to come before the lookups, because every
 * assertion reads the data put in by update.
 */
package com.sankuai.ng.business.order.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfigData;
import com.sankuai.ng.config.sdk.goods.SkuInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * 商品搜索：同步进 GoodsCache 的商品配置经配置服务（ServiceLocator 的 "config"）读到，按名称/拼音/编码搜出商品与套餐
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchUtilsTest {

    @Before
    public void setUp() {
        // The app context is set up before any service is located or any search runs.
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void syncedGoodsAreFoundThroughTheConfigService() {
        GoodsConfig fish = new GoodsConfig();
        fish.setId(10L);
        fish.setName("水煮鱼");
        fish.setPinyinInitials("szy");
        SkuInfo sku = new SkuInfo();
        sku.setId(101L);
        sku.setSpuId(10L);
        fish.setSkus(Collections.singletonList(sku));
        GoodsConfig rice = new GoodsConfig();
        rice.setId(11L);
        rice.setName("米饭");
        rice.setCode("SZ01");
        ComboSkuConfig combo = new ComboSkuConfig();
        combo.setId(20L);
        combo.setName("水煮鱼双人餐");
        GoodsConfigData data = new GoodsConfigData();
        data.setSpus(Arrays.asList(fish, rice));
        data.setProducts(Collections.singletonList(combo));
        GoodsCache.getInstance().update(data);

        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        assertSame(GoodsCache.getInstance(), configService.getGoods());
        // The stored GoodsConfig object is returned itself, as assertSame shows, not a copy.
        assertSame(fish, configService.getGoodsConfig().getGoodsConfig(10L));

        // 关键字已是大写：拼音首字母与编码都能命中，商品在前、套餐在后
        assertEquals(Arrays.asList(10L, 11L), sorted(GoodsSearchUtils.getGoodsIds("SZ")));
        // Both the dish and the combo contain the keyword, and the dish comes before the combo.
        assertEquals(Arrays.asList("水煮鱼", "水煮鱼双人餐"), GoodsSearchUtils.getGoodsNames("水煮鱼"));
        // A keyword with no hits gives an empty list, not null.
        assertTrue(GoodsSearchUtils.getGoodsIds("XYZ").isEmpty());
    }

    /**
     * getGoodsIds' order is not asserted. Sorting a copy lets the "SZ" hits be compared as [10,
     * 11]: 10 matches the initials "szy" and 11 matches the code "SZ01".
     */
    private static java.util.List<Long> sorted(java.util.List<Long> ids) {
        java.util.List<Long> copy = new java.util.ArrayList<>(ids);
        Collections.sort(copy);
        return copy;
    }
}
