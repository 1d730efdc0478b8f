/*
 * 菜单的展示分类：应用从 127.0.0.1 上的本地服务同步商品配置后，配置服务（IConfigService.getGoods）按本地服务下发的顺序列出
 * 主分类，子分类挂在上级主分类下，分类里的菜品按下发顺序排列；上级分类不在下发列表里的子分类不列出。
 */
package com.sankuai.ng.config.converter.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.goods.CategoryConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.SubCategoryConfig;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Starts one local AppOrderingServer for the whole class, seeded with a goods config. Before each
 * test the app is re-initialised and synced from that server, so both tests read
 * IConfigService.getGoods after a fresh sync.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayCategoryConverterTest {

    /**
     * A class-level folder shared by the server's data and ShopInfoManager for all tests.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // Three SPUs, 110, 120 and 220, each with one SKU.
        String gongbao = "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        String yuxiang = "{\"id\":120,\"name\":\"鱼香肉丝\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":12,\"price\":2600}]}";
        String cola = "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        // Categories are sent in the order 9, 91, 3, 77. Both 9 and 3 are top level with parentId
        // 0, and 91 hangs under 3 although it is sent first. 77 points at parent 5, which is not
        // sent. Category 91 lists 120 before 110, the reverse of the SPU list.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + gongbao + "," + yuxiang + "," + cola + "],"
                + "\"posCategoryList\":["
                + "{\"id\":9,\"name\":\"饮品\",\"parentId\":0,\"posGoodsSpuList\":[" + cola + "]},"
                + "{\"id\":91,\"name\":\"川菜\",\"parentId\":3,\"posGoodsSpuList\":[" + yuxiang + "," + gongbao + "]},"
                + "{\"id\":3,\"name\":\"热菜\",\"parentId\":0},"
                + "{\"id\":77,\"name\":\"停用分类下的子分类\",\"parentId\":5}]}");
        // The config is saved before start, so the first sync already sees it.
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // Read after start and held in a final local so the anonymous provider can capture it.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void startedAndSynced() {
        // A trampoline scheduler runs main-thread work on the calling thread, so that work
        // finishes inside blockingGet; tearDown clears it.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // Resets the business config to an empty build before syncing, so state from an earlier
        // test does not carry over.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Blocks until the sync stream completes.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theMenuListsTheLocalServersCategoriesInOrderWithSubCategoriesAndDishes() {
        GoodsConfig2 goods = ServiceLocator.getService(IConfigService.class).getGoods();
        List<String> names = new ArrayList<>();
        for (CategoryConfig category : goods.getDisplayCategories()) {
            names.add(category.getName());
        }
        // Only the top-level categories 9 and 3 are listed, in sent order; 91 is a sub-category
        // and 77 is dropped.
        assertEquals("[饮品, 热菜]", names.toString());

        // Category 3 has exactly one sub-category, 91, even though 91 was sent before its parent.
        CategoryConfig hot = goods.getDisplayCategory(3L);
        assertEquals(1, hot.getSubCategories().size());
        SubCategoryConfig sichuan = goods.getDisplaySubCategory(91L);
        assertEquals("川菜", sichuan.getName());
        assertEquals(3L, sichuan.getParentId());
        // Dishes follow the category's own list, 120 then 110, not the order of the SPU list.
        assertEquals(120L, sichuan.getSpuLinks().get(0).getId());
        assertEquals(110L, sichuan.getSpuLinks().get(1).getId());
        assertEquals(220L, goods.getDisplayCategory(9L).getSpuLinks().get(0).getId());
    }

    @Test
    public void aSubCategoryWhoseMainCategoryIsNotSentIsNotListed() {
        // Category 77's parent 5 was never sent, so the lookup gives null.
        assertNull(ServiceLocator.getService(IConfigService.class).getGoods().getDisplaySubCategory(77L));
    }
}
