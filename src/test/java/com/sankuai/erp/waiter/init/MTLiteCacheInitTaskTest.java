/*
 * 启动任务 MTLiteCacheInitTask 装好轻量缓存后：可序列化对象按 Java 序列化存取，其他对象按 JSON 存取；
 * 应用版本变了，旧缓存清空
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.lite.cache.MTLiteCache;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MTLiteCacheInitTaskTest {

    /**
     * Shop does not implement Serializable, so it takes the JSON route. Its public fields and
     * implicit no-arg constructor are what get stored and rebuilt.
     */
    public static class Shop {
        public String name;
        public long poiId;
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // This version is set before init(), so the cache is set up under "5.10.0".
        AppInfo.appVersion = "5.10.0";
        new MTLiteCacheInitTask().init();
    }

    @Test
    public void storesSerializableAndJsonObjects() {
        // ArrayList is Serializable, so this value takes the Java serialization route.
        MTLiteCache.put("dish", "ids", new ArrayList<>(Arrays.asList(1L, 2L)));
        Shop shop = new Shop();
        shop.name = "一号店";
        shop.poiId = 42L;
        MTLiteCache.put("dish", "shop", shop);

        // The Long values come back as Long, so the list equals Arrays.asList(1L, 2L).
        assertEquals(Arrays.asList(1L, 2L), MTLiteCache.get("dish", "ids", ArrayList.class));
        // 按接口类型取回同一列表
        assertEquals(Arrays.asList(1L, 2L), MTLiteCache.get("dish", "ids", List.class));
        Shop read = MTLiteCache.get("dish", "shop", Shop.class);
        assertEquals("一号店", read.name);
        assertEquals(42L, read.poiId);
    }

    @Test
    public void appUpdateClearsTheCache() {
        Shop shop = new Shop();
        shop.name = "一号店";
        MTLiteCache.put("dish", "shop", shop);

        // Changing the version alone is not enough; running init() again under "5.11.0" is the
        // step that clears the cache.
        AppInfo.appVersion = "5.11.0";
        new MTLiteCacheInitTask().init();

        // The entry written under the old version is gone, so the read returns null.
        assertNull(MTLiteCache.get("dish", "shop", Shop.class));
    }
}
