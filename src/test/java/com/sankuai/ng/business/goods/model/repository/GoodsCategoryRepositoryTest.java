/*
 * 点菜页的分类：应用从 127.0.0.1 上的本地服务同步商品配置后，GoodsCategoryRepository 按排序值列出堂食可点的主分类与其子分类；
 * 外卖分类、餐盒分类和没有发布方的分类不列出；点了菜后，菜所在的子分类与其主分类的已点份数随之更新。
 */
package com.sankuai.ng.business.goods.model.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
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
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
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
 * Runs GoodsCategoryRepository on categories synced from an in-process ordering server on
 * 127.0.0.1. Class setup saves a goods config with two shop main categories, 热菜 at rank 1 and 饮品
 * at rank 2, and a shop sub-category 川菜 under 热菜. It also adds a sub-category with a different
 * publishType, a type 2 box category and one with no publish fields, then registers lsApi against
 * the server. Before each test, main-thread work is made to run inline, app globals are set and
 * the waiter sync runs to completion. Teardown resets the order and the scheduler. One test checks
 * which categories are listed; the other adds a dish to a dinner order and reads the picking
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryRepositoryTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // These shared publish fields mark a dish or category as published for the shop.
        // Categories that lack them or differ from them are expected not to be listed.
        String shop = "\"publishType\":2,\"wmSource\":1";
        // 宫保鸡丁 belongs to sub-category 91. 可乐 belongs directly to main category 9.
        String gongbao = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":9,\"unitName\":\"份\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        // Category 92 uses publishType 3, category 5 has type 2, and category 6 has no publish
        // fields. None of them should show up in the listings below.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + gongbao + "," + cola + "],"
                + "\"posCategoryList\":["
                + "{\"id\":9,\"name\":\"饮品\",\"parentId\":0,\"rank\":2," + shop + ",\"posGoodsSpuList\":[" + cola + "]},"
                + "{\"id\":3,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + "},"
                + "{\"id\":91,\"name\":\"川菜\",\"parentId\":3," + shop + ",\"posGoodsSpuList\":[" + gongbao + "]},"
                + "{\"id\":92,\"name\":\"外卖川菜\",\"parentId\":3,\"publishType\":3,\"wmSource\":1},"
                + "{\"id\":5,\"name\":\"餐盒\",\"parentId\":0,\"type\":2," + shop + "},"
                + "{\"id\":6,\"name\":\"未发布\",\"parentId\":0}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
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
        // The trampoline scheduler runs main-thread work on the calling thread, so the
        // blockingFirst calls get their results without a looper.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Blocks until the sync stream completes, so the synced goods config is in place before
        // any repository call.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        // Passes null for both the current order and the main-thread scheduler, so each test
        // starts from the same state.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theMenuListsTheShopsCategoriesByRankWithoutBoxWaimaiOrUnpublishedOnes() {
        CategoryParam param = new CategoryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY).build();
        List<String> names = new ArrayList<>();
        for (MainCategoryVO category : GoodsCategoryRepository.getInstance().getMainCategories(param).blockingFirst()) {
            names.add(category.getName());
        }
        // Only shop-published main categories remain, sorted by rank: 热菜 (1) before 饮品 (2). 餐盒 and
        // 未发布 are gone.
        assertEquals("[热菜, 饮品]", names.toString());

        List<SubCategoryVO> subCategories = GoodsCategoryRepository.getInstance().getSubCategories(3L, param).blockingFirst();
        // Under 热菜 (id 3), 外卖川菜 is dropped, leaving only 川菜 (91).
        assertEquals(1, subCategories.size());
        assertEquals(91L, subCategories.get(0).getCategoryId());
    }

    @Test
    public void aPickedDishCountsInItsSubCategoryAndItsMainCategory() {
        // A current dinner order is opened so the added goods have an order to go into.
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.DINNER));
        CategoryParam param = new CategoryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY).build();
        List<MainCategoryVO> mainCategories = GoodsCategoryRepository.getInstance().getMainCategories(param).blockingFirst();
        // Index 0 is 热菜 and index 1 is 饮品, following the rank order checked in the other test.
        MainCategoryVO hot = mainCategories.get(0);
        MainCategoryVO drinks = mainCategories.get(1);
        SubCategoryVO sichuan = GoodsCategoryRepository.getInstance().getSubCategories(3L, param).blockingFirst().get(0);

        Goods gongbao = new Goods();
        gongbao.setUUID("G1");
        gongbao.setParentUUID("G1");
        gongbao.setType(GoodsTypeEnum.NORMAL);
        gongbao.setSpuId(110L);
        gongbao.setSkuId(11L);
        gongbao.setCount(2);
        gongbao.setStatus(GoodsStatusEnum.TEMP);
        // blockingFirst waits for the add to finish, so the counts below are read after the order
        // holds the dish.
        DealOperations.getGoodsOperation().addGoods(gongbao).blockingFirst();

        assertTrue(GoodsCategoryRepository.getInstance().isValidMainCategory(hot));
        // These objects were fetched before the add, yet they show the new count. Two portions of
        // 宫保鸡丁 count toward both 川菜 and its parent 热菜.
        assertEquals(2, hot.getPickingCount());
        assertTrue(GoodsCategoryRepository.getInstance().isValidSubCategory(sichuan));
        assertEquals(2, sichuan.getPickingCount());
        // 饮品 has no picked dish, so it is not valid and its count stays 0.
        assertFalse(GoodsCategoryRepository.getInstance().isValidMainCategory(drinks));
        assertEquals(0, drinks.getPickingCount());
    }
}
