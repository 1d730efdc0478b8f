/*
 * 购物车的下单命令（PlaceOrderCommand，确认下单页点"下单"时执行）：大厅 A1 开台 3 位客人，点餐页载入开台的订单，
 * 购物车加两道菜（可乐选大杯）后执行下单命令：服务员有下单权限，命令把未下单的菜经订单门面发往 127.0.0.1 上的
 * 本地服务，结果为 TRUE，订单在本地服务上为已下单，A1 显示已下单（占用）。员工没有下单权限时命令以它自己的提示
 * "没有下单权限"结束、结果为 FALSE，不发请求，菜仍在购物车里未下单（A2）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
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
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric gives the app an Application, a main looper and Toast shadows, while an
 * AppOrderingServer in the same JVM serves the app's HTTP calls.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderCommandTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server and its stored orders are shared by both tests. Each test opens a different table
     * (A1 and A2), so one test's opened order does not stand in the other's way.
     */
    private static AppOrderingServer server;

    /** 角色 7（服务员）有下单权限；员工 7 是服务员，员工 8 不是 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"}],"
            + "\"itemRoles\":{\"210\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        // Config saved before start: sku 11 (spu 110, 2800) and spu 220 with two skus, 22 at 600
        // and 23 at 400. Only sku 22 is ordered.
        server = new AppOrderingServer(tmp.newFolder());
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":["
                + "{\"id\":22,\"spec\":\"大杯\",\"price\":600},{\"id\":23,\"spec\":\"小杯\",\"price\":400}]}]}");
        server.start();
        // Only A2 is added here, while the first test still looks up A1 by name, so A1 has to be
        // among the tables the server already lists.
        server.addTable(102L, "A2");
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is read after start() and copied into a final local, so the anonymous provider
        // can build the host from it.
        final int port = server.getPort();
        // Registering "lsApi" points the app's network client at the local server. Every request
        // carries account 7 in header a, device 3 and device type 32, whatever account
        // ShopInfoManager is later given.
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
        // Robolectric gives each test a fresh Application, so the context-holding singletons are
        // initialised again before each test.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // An empty BusinessConfig3 from the default builder is installed before the config sync.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // toList().blockingGet() waits for the whole config sync stream to complete, so the synced
        // config is in place before permissions are applied and any table is opened.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // Only the configsTO part of the parsed PERMISSIONS JSON goes to the permission handler.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
    }

    @After
    public void tearDown() {
        // The current order is cleared, so the next test does not start with the previous table's
        // order in DealDataContext.
        DealDataContext.getInstance().updateOrder(null);
    }

    /** 大厅的桌开台 3 位客人，点餐页载入开台的订单，购物车加宫保鸡丁与大杯可乐 */
    private static TableTO openWithTwoDishes(String tableName) {
        TableTO free = table(tableName);
        // Opens the table with 3 guests and -1 for the VIP card, approver and interim auth code,
        // waiting at most 30 seconds for the first emission.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // The opened order has to load into the deal context (asserted true) before goods are
        // added, since the cart then works on that order.
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // createGoods(spu, sku, count) takes ids from the server's goods config: 110/11 is the
        // first dish and 220/22 the large-cup cola.
        cart.addGoods(cart.createGoods(110L, 11L, 1)).blockingFirst();
        cart.addGoods(cart.createGoods(220L, 22L, 1)).blockingFirst();
        return opened;
    }

    private static TableTO table(String name) {
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Only the tables of the first returned area are searched.
        for (TableTO table : areas.get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        // A missing table fails the test with its name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void theWaiterPlacesTheCartOnTheLocalServerAndTheTableShowsOrdered() throws Exception {
        // Account 7 has role 7 in PERMISSIONS, and item 210 (place order) is granted to role 7.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        TableTO opened = openWithTwoDishes("A1");

        // True means the command completed the order; the server is then queried directly to
        // confirm it.
        assertTrue(new PlaceOrderCommand(128).execute().timeout(30, TimeUnit.SECONDS).blockingGet());

        OrderDO stored = server.getOrderDao().query(opened.getOrderId());
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        // Both cart dishes are stored on the server, and the cart operation reports 0 goods
        // afterwards, against 2 in the refused case.
        assertEquals(2, stored.getGoods().size());
        assertEquals(0, DealOperations.getGoodsOperation().getGoodsSize());
        // The table is read again from the server, so its status and order id show the server's
        // view after ordering.
        TableTO shown = table("A1");
        assertEquals(TableShowStatus.ORDER, shown.getStatus());
        assertEquals(opened.getOrderId(), shown.getOrderId());
    }

    @Test
    public void withoutThePlaceOrderPermissionTheCommandStopsWithItsMessage() throws Exception {
        // Account 8 is not in PERMISSIONS' accts, so it has no role holding item 210.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(8);
        TableTO opened = openWithTwoDishes("A2");

        assertFalse(new PlaceOrderCommand(128).execute().timeout(30, TimeUnit.SECONDS).blockingGet());

        // The refusal shows up only as the latest toast and a false result.
        assertEquals("没有下单权限", ShadowToast.getTextOfLatestToast());
        // Nothing reached the server: the opened order there has no goods, and both dishes stay in
        // the cart.
        assertTrue(server.getOrderDao().query(opened.getOrderId()).getGoods().isEmpty());
        assertEquals(2, DealOperations.getGoodsOperation().getGoodsSize());
    }
}
