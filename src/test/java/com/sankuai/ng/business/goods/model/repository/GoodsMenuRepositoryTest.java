/*
 * 点菜页的菜品：应用从 127.0.0.1 上的本地服务同步商品配置后，GoodsMenuRepository 列出子分类“川菜”的菜品，
 * 每个菜带着定价得出的售价与会员价；GoodsItemRepository 把主分类、子分类与其菜品排成点菜页的列表（餐盒、未发布、
 * 外卖分类不在其中）；搜索页按关键字显示匹配的菜品，空关键字显示为空。
 */
package com.sankuai.ng.business.goods.model.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.mobile.GoodsSearchPresenterImpl;
import com.sankuai.ng.business.goods.mobile.GoodsSearchContract.GoodsSearchView;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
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
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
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

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.List;

/**
 * Covers the goods listing stack against an in-process ordering server. It tests
 * GoodsMenuRepository for one sub-category's dishes and prices, GoodsItemRepository for the
 * flattened menu rows, and GoodsSearchPresenterImpl for keyword search. Class setup saves a config
 * shaped like the category test's, but with two rank-ordered dishes in 川菜, one of which has a
 * member price. It then starts the server and points lsApi at it. Before each test, deferred init
 * runs, main-thread work runs inline, globals are set and the sync completes. Each test opens a
 * dinner order, and teardown resets the order and the scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsMenuRepositoryTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    /** presenter 只弱引用视图，测试持有它 */
    private GoodsSearchView view;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        String shop = "\"publishType\":2,\"wmSource\":1";
        // 宫保鸡丁 has rank 1 and price 2800. 水煮鱼 has rank 2, price 5800 and member price 5000. Rank
        // decides their order within 川菜.
        String gongbao = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":1," + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        String fish = "{\"id\":120,\"name\":\"水煮鱼\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":2," + shop + ",\"goodsSkuList\":[{\"id\":12,\"price\":5800,\"memberPrice\":5000}]}";
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":9,\"unitName\":\"份\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + gongbao + "," + fish + "," + cola + "],"
                + "\"posCategoryList\":["
                + "{\"id\":9,\"name\":\"饮品\",\"parentId\":0,\"rank\":2," + shop + ",\"posGoodsSpuList\":[" + cola + "]},"
                + "{\"id\":3,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + "},"
                + "{\"id\":91,\"name\":\"川菜\",\"parentId\":3," + shop + ",\"posGoodsSpuList\":[" + gongbao + "," + fish + "]},"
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
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // With the trampoline main-thread scheduler, work sent to the main thread runs on the test
        // thread.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theMenuListsSichuanDishesWithTheirPrices() {
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.DINNER));
        SkuQueryParam param = new SkuQueryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY,
                CurrentClock.newInstance()).setCount(511).build();
        // Category 91 is 川菜, and both of its dishes come back in rank order.
        List<GoodsVO> dishes = GoodsMenuRepository.getInstance().getGoodsByCategory(91L, param).blockingFirst();
        assertEquals(2, dishes.size());
        assertEquals("宫保鸡丁", dishes.get(0).getName());
        assertEquals("水煮鱼", dishes.get(1).getName());
        assertEquals(2800L, dishes.get(0).getGoodsSpuPriceList().get(0).price);
        // The display price is the stored price divided by 100, without decimals: 2800 shows as 28
        // and 5800 as 58.
        assertEquals("28", dishes.get(0).getDisplayPrice());
        assertEquals(5800L, dishes.get(1).getGoodsSpuPriceList().get(0).price);
        assertEquals("58", dishes.get(1).getDisplayPrice());
        // 服务端给了会员价的菜，定价带出会员价；没给的为 0
        assertEquals(5000L, dishes.get(1).getGoodsSpuPriceList().get(0).memberPrice);
        assertEquals(0L, dishes.get(0).getGoodsSpuPriceList().get(0).memberPrice);
    }

    @Test
    public void theMenuIsCategoriesEachFollowedByItsDishes() {
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.DINNER));
        List<GoodsItemVO> rows = GoodsItemRepository.getInstance().getGoodsItems(true, true, true).blockingFirst();
        StringBuilder names = new StringBuilder();
        for (GoodsItemVO row : rows) {
            // A # prefix marks a main-category row, a - prefix marks a sub-category row, and no
            // prefix marks a dish. Dish rows print the goods name; category rows print the
            // category name.
            names.append(row.isMainCategory() ? "#" : row.isSubCategory() ? "-" : "").append(row.getCategoryName() == null
                    || row.isGoodsVO() ? row.getGoodsVO().getName() : row.getCategoryName()).append(' ');
        }
        // 川菜 follows 热菜 directly and is followed by its two dishes. 可乐 sits directly under 饮品 with
        // no sub-category row. 餐盒, 未发布 and 外卖川菜 are absent.
        assertEquals("#热菜 -川菜 宫保鸡丁 水煮鱼 #饮品 可乐 ", names.toString());
    }

    @Test
    public void theSearchScreenShowsTheDishesMatchingTheKeywordAndNothingForABlankOne() throws Exception {
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.DINNER));
        // The queue lets the test wait up to 20 seconds for each result the view receives. A
        // showEmpty call is recorded as an empty list.
        final BlockingQueue<List<GoodsItemVO>> shown = new LinkedBlockingQueue<>();
        view = (GoodsSearchView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{GoodsSearchView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showGoodsList")) {
                        shown.add((List<GoodsItemVO>) args[0]);
                    } else if (method.getName().equals("showEmpty")) {
                        shown.add(new ArrayList<GoodsItemVO>());
                    }
                    // Boolean methods answer true only when their name starts with "is", so the
                    // presenter sees a live view. Every other call returns null.
                    return method.getReturnType() == boolean.class ? method.getName().startsWith("is") : null;
                });
        GoodsSearchPresenterImpl presenter = new GoodsSearchPresenterImpl();
        presenter.attachView(view);
        presenter.init();
        // Only 水煮鱼 contains 鱼, so exactly one dish row comes back.
        presenter.setKeyword("鱼");
        List<GoodsItemVO> found = shown.poll(20, TimeUnit.SECONDS);
        assertEquals(1, found.size());
        assertEquals("水煮鱼", found.get(0).getGoodsVO().getName());
        // A keyword made only of two spaces must produce an empty result, whether it arrives
        // through showEmpty or as an empty showGoodsList.
        presenter.setKeyword("  ");
        assertTrue(shown.poll(20, TimeUnit.SECONDS).isEmpty());
    }
}
