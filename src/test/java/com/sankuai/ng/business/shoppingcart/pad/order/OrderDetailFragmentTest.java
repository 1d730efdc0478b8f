/*
 * 平板订单详情（订单流转服务给出的 OrderDetailFragment）：大厅 A1 在 127.0.0.1 上的本地服务开台，购物车加宫保鸡丁与大杯可乐，
 * 经路由打开提单页，点“下单”后订单在本地服务上为已下单；订单详情列出已下单的两道菜、桌台名与已点份数。
 * 规则：还在购物车里未下单的菜不进订单详情；下单后从本地服务载回的订单头记着菜品原价合计与优惠后的菜品合计。
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SummaryPriceVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderFlow;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmActivity;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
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
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric hosts the activities and fragments. The order data goes through a real local
 * ordering server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest {

    /**
     * A single temporary folder serves the whole class. It holds the server's data and the
     * shop-info folder, and it is deleted after the last test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One server is shared by all three tests. Each test opens a different table (A1, A2 or A3),
     * so their orders stay apart.
     */
    private static AppOrderingServer server;

    /** 角色 7（服务员）有下单权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"}],"
            + "\"itemRoles\":{\"210\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // Goods config: SPU 110 has SKU 11 at 2800; SPU 220 has SKU 22 (大杯) at 600 and SKU 23 (小杯)
        // at 400. The createGoods calls use these ids, and 2800 + 600 = 3400 is the total checked
        // in the totals test.
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":["
                + "{\"id\":22,\"spec\":\"大杯\",\"price\":600},{\"id\":23,\"spec\":\"小杯\",\"price\":400}]}]}");
        // The goods config is saved before start(). Tables are added after it. Tests find tables
        // by name through table().
        server.start();
        server.addTable(102L, "A2");
        server.addTable(103L, "A3");
        // ShopInfoManager gets its own subfolder, separate from the server's data folder.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is copied into a final local so the anonymous provider can capture it.
        final int port = server.getPort();
        // Registers "lsApi" so that the app's requests go to this server, with ls-skip-sign-check
        // set on every request.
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
        // The trampoline scheduler runs work meant for the main thread at once on the calling
        // thread. This lets the blocking calls in the helpers finish without a running looper. The
        // tear-down clears it again.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // The context holders are filled before PreferenceInit and TimeManager, which are given
        // the application context.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // toList().blockingGet() waits until the sync stream completes, so later steps see the
        // synced waiter config.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // The JSON gives item 210 to role 7 and role 7 to account 7. setAccountId(7) on the next
        // line makes account 7 the current one.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The router is initialised so that PageUtil.jumpToConfirmOrder can start the confirm
        // activity.
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        // Drops the current order so the next test does not start with the previous table's order.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theConfirmButtonPlacesTheOrderAndTheOrderPaneShowsItsDishes() throws Exception {
        // Opens the table and fills the cart, then routes to the confirm screen and presses its
        // confirm button.
        TableTO opened = openWithTwoDishes("A1");
        OrderConfirmActivity confirm = openConfirmScreen();
        confirm.findViewById(R.id.btn_confirm).performClick();
        // Idling runs the click's posted work. Placing the order then finishes in the background,
        // which is why waitOrdered polls the server.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // waitOrdered returns the last stored state even if the order is still not placed after
        // about 10 s. In that case the status assertion below fails.
        OrderDO stored = waitOrdered(opened.getOrderId());
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        // The two goods lines are the chicken and the large cola.
        assertEquals(2, stored.getGoods().size());

        RecyclerView goods = showOrderPane(opened);
        // The joined texts serve as the assertion message, so a failure prints everything the list
        // shows.
        String shown = texts(goods).toString();
        assertTrue(shown, shown.contains("宫保鸡丁"));
        assertTrue(shown, shown.contains("可乐"));
        assertTrue(shown, shown.contains("已点菜品"));
        TextView count = ((Activity) goods.getContext()).findViewById(R.id.tv_goods_count);
        // "已点2份" counts one chicken plus one cola.
        assertEquals("已点2份", count.getText().toString());
        TextView tableName = ((Activity) goods.getContext()).findViewById(R.id.tv_table_name);
        assertEquals("A1", tableName.getText().toString());
        // The table status is read back from the server through table(), and after placing it is
        // ORDER.
        assertEquals(TableShowStatus.ORDER, table("A1").getStatus());
    }

    @Test
    public void dishesStillInTheCartStayOutOfTheOrderPane() throws Exception {
        TableTO opened = openWithTwoDishes("A2");
        OrderConfirmActivity confirm = openConfirmScreen();
        confirm.findViewById(R.id.btn_confirm).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        waitOrdered(opened.getOrderId());
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // A small cola (SKU 23) is added to the cart after the order is placed and is never
        // confirmed.
        cart.addGoods(cart.createGoods(220L, 23L, 1)).blockingFirst();

        RecyclerView goods = showOrderPane(opened);
        List<String> shown = texts(goods);
        // Exactly one text may contain "可乐": the placed large cola. A row for the unplaced small
        // cola would raise the count to 2, and the portion count stays at 2.
        assertEquals(shown.toString(), 1, count(shown, "可乐"));
        TextView count = ((Activity) goods.getContext()).findViewById(R.id.tv_goods_count);
        assertEquals("已点2份", count.getText().toString());
    }

    @Test
    public void thePlacedOrderLoadedBackCarriesItsGoodsTotals() throws Exception {
        TableTO opened = openWithTwoDishes("A3");
        OrderConfirmActivity confirm = openConfirmScreen();
        confirm.findViewById(R.id.btn_confirm).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        waitOrdered(opened.getOrderId());
        // Waits until the current order is the reloaded one, with both goods ordered, before
        // reading its totals.
        waitReloaded();

        // Computed from the current order: count 2, price 3400 = 2800 + 600, and actualPrice is
        // also 3400.
        SummaryPriceVO summary = SummaryPriceVO.of(DealDataContext.getInstance().getOrder());
        assertEquals(2, summary.count);
        assertEquals(3400, summary.price);
        assertEquals(3400, summary.actualPrice);
    }

    /** 桌台开台 3 位客人，载入订单，购物车加宫保鸡丁与大杯可乐 */
    private static TableTO openWithTwoDishes(String name) throws Exception {
        // Opens the table for 3 guests, with -1 for the card, approver and auth code. It blocks
        // for at most 30 s.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table(name)).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Loads the opened order so it becomes the current order in DealDataContext, which the
        // cart, showOrderPane and orderedCount then work with.
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // The ids are the SPU and SKU pairs from the goods config: 110/11 for the chicken and
        // 220/22 for the large cola, one of each. blockingFirst waits for each add.
        cart.addGoods(cart.createGoods(110L, 11L, 1)).blockingFirst();
        cart.addGoods(cart.createGoods(220L, 22L, 1)).blockingFirst();
        return opened;
    }

    /** 购物车经路由打开提单页 */
    private static OrderConfirmActivity openConfirmScreen() {
        // The started intent is read from this activity's shadow, so it is made the top activity
        // before the route is triggered.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(menu);
        PageUtil.jumpToConfirmOrder();
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        // Robolectric does not launch started activities on its own, so the confirm activity is
        // built from the captured intent.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, started).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /**
     * 订单流转服务给出的订单详情页，如结账页那样放进页面，返回它的菜品列表（已排版）。订单所在的桌台（TableParams）
     * 在开台进入点餐页时随订单记下；这里不经点餐页，照它的样子给当前订单记上桌台。
     */
    private static RecyclerView showOrderPane(TableTO opened) throws Exception {
        // Waits for the reload first, because the table is set on whatever order DealDataContext
        // holds at that moment.
        waitReloaded();
        TableParams table = new TableParams();
        table.setTableId(opened.getTableBaseId());
        table.setName(opened.getName());
        table.setOrderId(opened.getOrderId());
        DealDataContext.getInstance().getOrder().setTable(table);
        // The OrderFlow from IOrderFlowService is cast to a support Fragment so it can be placed
        // into the host's content view.
        OrderFlow pane = ServiceLocator.getService(IOrderFlowService.class).getOrderFlow();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously. The idle that follows runs any work the
        // fragment posts.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) pane).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView goods = host.findViewById(R.id.good_list_rv);
        // The list is given an exact width of 1000 and a height of at most 3000, then laid out, so
        // it creates the row views that texts() walks.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        goods.layout(0, 0, 1000, 3000);
        return goods;
    }

    /** 下单后应用从本地服务重新载入订单（异步）：等到当前订单里的两道菜已是已下单 */
    private static void waitReloaded() throws Exception {
        // Polls up to 100 times at 100 ms (about 10 s), idling the looper each round so posted
        // reload results are delivered. It stops early once two goods are ordered, does not fail
        // by itself, and idles once more at the end.
        for (int i = 0; i < 100 && orderedCount() < 2; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the goods in the current order that GoodsHelper reports as ordered. The count is 0
     * when there is no order or no goods map.
     */
    private static int orderedCount() {
        Order order = DealDataContext.getInstance().getOrder();
        int n = 0;
        if (order != null && order.getGoodsMap() != null) {
            for (IGoods goods : order.getGoodsMap().values()) {
                if (GoodsHelper.isOrdered(goods)) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Uses substring matching and counts each matching text once.
     */
    private static int count(List<String> texts, String part) {
        int n = 0;
        for (String text : texts) {
            if (text.contains(part)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Queries the server's DAO again in every round, because each result is a snapshot. It polls
     * at most 100 × 100 ms.
     */
    private static OrderDO waitOrdered(String orderId) throws Exception {
        OrderDO stored = server.getOrderDao().query(orderId);
        for (int i = 0; i < 100 && !OrderStatusEnum.ORDERED.getStatus().equals(stored.getBase().getStatus()); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            stored = server.getOrderDao().query(orderId);
        }
        return stored;
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView in layout order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Searches only the first area of the list and throws AssertionError with the name when no
     * table matches.
     */
    private static TableTO table(String name) {
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        for (TableTO table : areas.get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        throw new AssertionError(name);
    }
}
