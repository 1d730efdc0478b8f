/*
 * These tests exercise stock end to end. A Jetty server on the loopback address serves the
 * get-all-details sale-plan servlet, backed by real goods DAOs over a database in a temp folder.
 * The lsApi client is registered toward that port during class setup. Each test then runs the
 * deferred startup tasks and posts the first config-sync event. It waits on a latch released by
 * the REAL_STOCK event and finally checks StockManager per item. The static port links the
 * class-level probe to the server each test starts.
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.events.ConfigSyncEvent;
import com.sankuai.ng.deal.common.events.DealEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.stock.StockManager;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_Factory;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.DispatcherType;

import io.reactivex.disposables.Disposable;

/**
 * 库存（容器模块启动任务 HostInitializer）：首次配置同步完成后，KMP 库存同步从本地服务（127.0.0.1 上的 Jetty）取全部
 * 菜品销售计划，StockManager 按菜品给出库存状态——有剩余为库存充足，售罄为已售罄，不限量的不算库存；原始库存换好后发出
 * REAL_STOCK 事件
 */
@RunWith(RobolectricTestRunner.class)
public class HostInitializerStockTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The port is chosen once per class by the probe. Both the lsApi host and each test's server
     * use it.
     */
    private static int port;

    /**
     * This holds the server started by the current test, and tearDown stops it.
     */
    private Server server;

    /** 应用启动时已登记 lsApi（同一 key 只认第一次），所以在应用创建前登记：发往本机测试服务的端口 */
    @BeforeClass
    public static void registerTheLocalServer() throws Exception {
        // A throwaway server bound to port 0 lets the OS pick a free port. The number is kept and
        // the server is stopped, so the real server can bind the same number later.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        // After start(), getLocalPort returns the actual port the OS assigned, not the 0 that was
        // requested.
        port = connector.getLocalPort();
        probe.stop();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // This header is returned for every request made through this lsApi config.
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @After
    public void tearDown() throws Exception {
        // server stays null if the test failed before startServerWithPlans assigned it.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theFirstConfigSyncFetchesTheSalePlansAndStockAnswersFromThem() throws Exception {
        startServerWithPlans();
        // 结果在请求线程上直接交付（不经主线程）；闪屏检查通过后跑的 secondary 启动任务（其中有 HostInitializer）
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // The latch has a count of 1, so the first REAL_STOCK event releases it. The subscription
        // is made before the sync event is posted so the event cannot be missed.
        final CountDownLatch rawStock = new CountDownLatch(1);
        Disposable subscription = RxBus.getInstance().toObservable(DealEvent.class)
                .filter(event -> event.getEventType() == EventTypeEnum.REAL_STOCK)
                .subscribe(event -> rawStock.countDown());

        // This post is what starts the stock fetch from the local server.
        RxBus.getInstance().post(ConfigSyncEvent.INIT_SYNC_COMPLETE);

        // await returns false after 30 seconds without the event, which fails the test instead of
        // hanging.
        assertTrue(rawStock.await(30, TimeUnit.SECONDS));
        StockManager stock = StockManager.getInstance();
        assertTrue(stock.isEnabled());
        // Item 1001 has 5 of 10 remaining and is saleable, so it maps to OVERSTOCK.
        assertEquals(KtGoodsStockTypeEnum.OVERSTOCK, stock.getStockInfo(1001L).getType());
        // plan() sets the id equal to the item id, so the SKU lookup uses the same number 1002.
        assertEquals(KtGoodsStockTypeEnum.SELL_OUT, stock.getSkuStockInfo(1002L).getType());
        // Item 1003 has a remain of -1, and it gets no stock entry, so the lookup returns null.
        assertNull(stock.getStockInfo(1003L));
        // The raw stock map keeps the same sell-out state as the processed lookup.
        assertEquals(KtGoodsStockTypeEnum.SELL_OUT, stock.getRawStock(1002L).getType());
        subscription.dispose();
    }

    /** 本地服务的售卖计划：1001 今日限量剩 5，1002 已售罄，1003 不限量 */
    private void startServerWithPlans() throws Exception {
        // The local database files go under the temp folder, which the rule deletes after each
        // test.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        // All five DAOs share this one connection source, so they read and write the same goods
        // store.
        ConnectionSource goods = GoodsModule.provideConnection(GoodsModule.provideDataStore());
        final GoodsSalePlanDao planDao = new GoodsSalePlanDao();
        planDao.setConnectionSource(goods);
        final GoodsSalePlanTotalDao totalDao = new GoodsSalePlanTotalDao();
        totalDao.setConnectionSource(goods);
        final GoodsSalePlanTimeIntervalDao intervalDao = new GoodsSalePlanTimeIntervalDao();
        intervalDao.setConnectionSource(goods);
        final GoodsSaleStatusDao statusDao = new GoodsSaleStatusDao();
        statusDao.setConnectionSource(goods);
        final GoodsSalePlanLogDao logDao = new GoodsSalePlanLogDao();
        logDao.setConnectionSource(goods);
        // Every plan has a limit of 10. Item 1002 still has 3 remaining, so its sold-out result
        // comes from the SALE_OUT status, not from the quantity.
        planDao.saveOrUpdate(plan(1001L, 5d, SaleStatusEnum.SALEABLE.getStatus()));
        planDao.saveOrUpdate(plan(1002L, 3d, SaleStatusEnum.SALE_OUT.getStatus()));
        planDao.saveOrUpdate(plan(1003L, -1d, SaleStatusEnum.SALEABLE.getStatus()));

        // The service is built through the generated factory and members injector, with each
        // dependency passed as a provider lambda. The last four providers supply null.
        final IGoodsSalePlanService planService = GoodsSalePlanServiceImpl_Factory.create(
                GoodsSalePlanServiceImpl_MembersInjector.create(() -> planDao, () -> totalDao, () -> intervalDao,
                        () -> statusDao, () -> logDao, () -> null, () -> null, () -> null, () -> null)).get();
        // The controller gets the service above and a null second dependency.
        final GoodsSalePlanController controller = GoodsSalePlanController_Factory.create(
                GoodsSalePlanController_MembersInjector.create(() -> planService, () -> null)).get();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // The server binds the loopback address on the probed port, the same one the lsApi host
        // points to.
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // ExceptionHandlerFilter wraps each REQUEST dispatch on every path.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Only this path is mapped, so the stock sync's request must hit exactly this servlet
        // path.
        handler.addServlet(new ServletHolder(ApiV1GoodsSalePlanGetAllDetailsServlet_Factory.create(
                ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector.create(() -> controller)).get()),
                "/api/v1/goods/sale-plan/get-all-details");
        server.setHandler(handler);
        server.start();
    }

    /**
     * Builds a business-day limited sale plan for one item. Id and item id are equal, the item
     * type is 1 and the limit is 10. The remaining quantity and status come from the arguments.
     */
    private static GoodsSalePlanDO plan(long itemId, double remain, int status) {
        GoodsSalePlanDO plan = new GoodsSalePlanDO();
        plan.setId(itemId);
        plan.setItemId(itemId);
        plan.setItemType(1);
        plan.setPlanType(GoodsSalePlanTypeUtil.LIMIT_SELL_BUSINESS_DAY_MODE);
        plan.setLimitQuantity(10d);
        plan.setRemainQuantity(remain);
        plan.setStatus(status);
        return plan;
    }
}
