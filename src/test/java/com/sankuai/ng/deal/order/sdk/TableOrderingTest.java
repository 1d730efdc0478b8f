/*
 * 开台点菜：连上本地服务后的首次配置同步把本地服务的商品配置（商品、规格、称重菜）放进商品缓存；桌台模型为 127.0.0.1 上本地服务的大厅 A1 开台 3 位客人，点餐页按开台的订单号载入订单
 * （OrderLoadTask，GET /api/v1/order/query-order），本地服务按大厅的服务费配置（茶位费 3 元/位）给订单算上 3 份，确认下单页
 * 列出它并写明“3/位”。购物车先加了今日售罄的鲈鱼：本地服务整单拒绝（1044，错误信息为列出鲈鱼的沽清校验结果），订单里没有菜，
 * 菜仍在购物车里未下单；删掉鲈鱼，加两道菜（一道带规格）后下单：订单在本地服务上为已下单（49 元，含茶位费），
 * 下单后的订单成为当前订单，购物车里不再有未下单的菜；再取桌台时 A1 为已下单（占用）。没有当前订单时加菜、下单都不发请求。
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.order.utils.GoodsSearchUtils;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.ServiceFeeUtils;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.PlaceOrderReq;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One local server and one store database serve all three tests, and the current order is cleared
 * after each test. The test that expects no current order therefore holds whichever test ran
 * before it. Of the tests shown, only the ordering test opens A1.
 */
@RunWith(RobolectricTestRunner.class)
public class TableOrderingTest {

    /**
     * Separate new folders under it hold the local server's data and the ShopInfoManager store.
     * Both are removed when the class finishes.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 应用的网络客户端按 lsApi 缓存主机，整个测试类用一个本地服务 */
    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // 本地服务已从云端同步到的服务费配置：全部区域收茶位费，每位 3 元
        server.saveConfig("servicefee", "{\"isAllArea\":true,\"tableServiceFees\":[{\"areaId\":1,"
                + "\"serviceFeeConfig\":{\"id\":51,\"name\":\"茶位费\",\"type\":1,\"price\":300}}]}");
        // 沽清页已把鲈鱼设为今日售罄
        server.soldOutToday(33L);
        // 本地服务的商品配置
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":["
                + "{\"id\":22,\"spec\":\"大杯\",\"price\":600},{\"id\":23,\"spec\":\"小杯\",\"price\":400}]},"
                + "{\"id\":330,\"name\":\"鲈鱼\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":33,\"price\":6800}]},"
                + "{\"id\":440,\"name\":\"基围虾\",\"type\":3,\"unitName\":\"斤\",\"status\":1,\"goodsSkuList\":[{\"id\":44,\"price\":8800}]}]}");
        // Started only after the service-fee config, the sold-out mark and the goods config are
        // saved. The port is read after start and captured for getHost.
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // A final local copy, so the anonymous provider can capture the port.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 登录后的员工 7、设备 3、设备类型 PAD */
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

    /** 应用已启动（时间组件、偏好存储），连上本地服务后做首次配置同步：商品（宫保鸡丁、可乐大杯/小杯、鲈鱼、称重的基围虾）由它进商品缓存 */
    @Before
    public void startedAndSynced() {
        // AppContext is set up before TimeManager is created, because TimeConfig is built from
        // AppContext.getContext().
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Collects every progress value the waiter config sync emits, blocking until it completes.
        // The last value must be 100. An empty list would throw on get(-1) instead of failing the
        // assertion.
        List<Integer> progress = ServiceLocator.getService(IConfigSyncServiceWaiter.class)
                .initWaiterConfig("trace-1").toList().blockingGet();
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @After
    public void tearDown() {
        // Clears the current order, so no loaded or placed order from one test reaches the next.
        DealDataContext.getInstance().updateOrder(null);
    }

    /** 桌台页取全部区域后的大厅 A1 */
    private static TableTO tableA1() {
        // Reads the first table of the first area, which must be A1. Its status changes from FREE
        // to ORDER during the ordering test.
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        TableTO table = areas.get(0).getTableTOList().get(0);
        assertEquals("A1", table.getName());
        return table;
    }

    /** 配置同步后，商品缓存里是本地服务商品配置的商品与规格，点菜页的搜索按名称搜得到；称重菜按输入的重量计价 */
    @Test
    public void theConfigSyncFillsTheGoodsCacheFromTheLocalServer() {
        // Spu 220 has two skus. Sku 22 keeps its spec name, its price of 600 and a link back to
        // spu 220.
        GoodsConfig cola = GoodsCache.getInstance().getSpu(220L);
        assertEquals("可乐", cola.getName());
        assertEquals(2, cola.getSkus().size());
        SkuInfo large = GoodsCache.getInstance().getSku(22L);
        assertEquals("大杯", large.getSpecName());
        assertEquals(600L, large.getPrice());
        assertEquals(220L, large.getSpuId());
        // Searching for "鸡丁" returns only spu 110, whose name contains it.
        assertEquals(Collections.singletonList(110L), GoodsSearchUtils.getGoodsIds("鸡丁"));
        // Weighed goods are priced by weight while the count stays 1: 1.5 times the sku price of
        // 8800 gives 13200.
        IGoods shrimp = DealOperations.getGoodsOperation().createGoods(440L, 44L, 1.5);
        assertTrue(shrimp.isWeight());
        assertEquals(1.5, shrimp.getWeight(), 0);
        assertEquals(1, shrimp.getCount());
        assertEquals(13200L, shrimp.getTotalPrice());
    }

    @Test
    public void threeGuestsAtA1OrderTwoDishesAndTheTableShowsOrdered() throws Exception {
        TableTO free = tableA1();
        assertEquals(TableShowStatus.FREE, free.getStatus());
        // Opening the table for 3 guests is what later makes the server charge the tea fee three
        // times.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(TableShowStatus.OPEN, opened.getStatus());

        // 点餐页载入开台的订单，作为当前订单
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        Order loaded = DealDataContext.getInstance().getOrder();
        assertEquals(opened.getOrderId(), loaded.getOrderId());
        assertEquals(3, loaded.getBase().getCustomerCount());
        // 确认下单页的服务费
        List<OrderServiceFee> fees = ServiceFeeUtils.getValidFees(loaded.getOrderServiceFees());
        // The fee count equals the guest count of 3. describeFee turns the configured price of 300
        // into "3/位".
        assertEquals(1, fees.size());
        assertEquals("茶位费", fees.get(0).getName());
        assertEquals(3, fees.get(0).getCount(), 0);
        assertEquals("3/位", ServiceFeeUtils.describeFee(fees.get(0)));

        // 点菜页选菜：按商品配置生成菜品（可乐选大杯两份）再加进购物车
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // Sku 33 is the item marked sold out today before the server started. The order is placed
        // with it in the cart first so that the server refuses the whole order.
        IGoods fish = cart.createGoods(330L, 33L, 1);
        cart.addGoods(fish).blockingFirst();
        cart.addGoods(cart.createGoods(110L, 11L, 1)).blockingFirst();
        // The refusal arrives wrapped, so the ApiException is found as the cause of what errorOf
        // returns. Code 1044 and the 鲈鱼 entry in its message identify the sold-out check.
        Throwable refused = errorOf(DealOperations.getOrderFacade().placeOrder(new PlaceOrderReq())
                .timeout(30, TimeUnit.SECONDS));
        assertTrue(String.valueOf(refused), refused.getCause() instanceof ApiException);
        assertEquals(1044, ((ApiException) refused.getCause()).getErrorCode());
        assertTrue(((ApiException) refused.getCause()).getErrorMsg().contains("\"name\":\"鲈鱼\""));
        // Nothing was stored: the server kept no goods from this request, not even the kung pao
        // chicken. Both dishes also stay in the cart.
        assertTrue(server.getOrderDao().query(opened.getOrderId()).getGoods().isEmpty());
        assertEquals(2, cart.getGoodsSize());

        // Removes the fish by its UUID. Two large colas at 600 each (1200) join the kung pao
        // chicken at 2800.
        cart.deleteGoods(fish.getUUID()).blockingFirst();
        cart.addGoods(cart.createGoods(220L, 22L, 2)).blockingFirst();
        Order placed = DealOperations.getOrderFacade().placeOrder(new PlaceOrderReq())
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(OrderStatusEnum.ORDERED, placed.getBase().getStatus());

        // The stored amount adds up as 2800 + 1200 = 4000 for the dishes, plus 3 guests × 300 =
        // 900 in tea fee, giving 4900.
        OrderDO stored = server.getOrderDao().query(opened.getOrderId());
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        // 两道菜 40 元，加茶位费 3 位共 9 元
        assertEquals(4900L, stored.getBase().getAmount().longValue());
        assertEquals(2, stored.getGoods().size());
        for (OrderGoodsDO goods : stored.getGoods()) {
            assertEquals(GoodsStatusEnum.ORDER.getType(), goods.getStatus());
            // Only the large-cola line is checked for its spec text and its total of 2 × 600 =
            // 1200.
            if (goods.getSkuId() == 22L) {
                assertEquals("大杯", goods.getSpecs());
                assertEquals(1200L, goods.getTotalPrice().longValue());
            }
        }
        // The placed order becomes the facade's cached order.
        assertEquals(placed, DealOperations.getOrderFacade().getCachedOrder());
        // getGoodsSize counts only dishes not yet placed, so it drops to 0. getGoods still returns
        // the two placed dishes.
        assertEquals(0, cart.getGoodsSize());
        assertEquals(2, cart.getGoods().size());
        // Reading the tables again shows A1 as ORDER, linked to the same order id.
        TableTO shown = tableA1();
        assertEquals(TableShowStatus.ORDER, shown.getStatus());
        assertEquals(opened.getOrderId(), shown.getOrderId());
    }

    /**
     * blockingFirst rethrows an error as a RuntimeException, with checked exceptions wrapped; that
     * is why the first ordering test checks getCause. An Observable that completes without
     * emitting gives a NoSuchElementException, which is also returned. It returns null only when
     * an item is emitted.
     */
    private static Throwable errorOf(io.reactivex.Observable<?> observable) {
        try {
            observable.blockingFirst();
        } catch (RuntimeException e) {
            return e;
        }
        return null;
    }

    /** 没有当前订单（未开台或未载入）：购物车加不了菜，下单不发请求 */
    @Test
    public void withoutACurrentOrderTheCartAndThePlacingRefuse() {
        // No order is current after tearDown, so adding to the cart and placing the order must
        // both fail with IllegalStateException before any request is sent. The cart must stay
        // empty.
        Throwable addError = errorOf(DealOperations.getGoodsOperation()
                .addGoods(DealOperations.getGoodsOperation().createGoods(110L, 11L, 1)));
        Throwable placeError = errorOf(DealOperations.getOrderFacade().placeOrder(new PlaceOrderReq()));

        assertTrue(String.valueOf(addError), addError instanceof IllegalStateException);
        assertTrue(String.valueOf(placeError), placeError instanceof IllegalStateException);
        assertEquals(0, DealOperations.getGoodsOperation().getGoodsSize());
    }
}
