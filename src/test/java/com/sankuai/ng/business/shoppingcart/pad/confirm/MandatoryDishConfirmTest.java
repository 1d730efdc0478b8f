/*
 * 开台必点：127.0.0.1 上的本地服务同步下来两条必点设置（大厅、pos 点餐：按桌米饭一份，按人茶位每人一份）。桌台页点
 * 大厅的 A1、开台 3 位，桌台页打开点餐页，载入的订单带着 A1 的区域；顾客点餐模式下购物车只有宫保鸡丁和两份茶位时，
 * 提单页下单弹出"未满足必点规则"，列出米饭与茶位，请点选后再下单，知悉后不下单；再加米饭和一份茶位后下单通过，订单在
 * 本地服务上为已下单。服务员模式下结账页的开台必点检查（queryOrderCount，场景 2）：主收银在 A2 开台 2 位只点了米饭的单，
 * 桌台页列出桌台后载入这张单，提示茶位未满足，选继续结账答 1。
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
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
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.mobile.table.base.TableRecyclerView;
import com.sankuai.ng.pad.table.PadTableMainFragment;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.TestObserver;

/**
 * Robolectric drives the table page, the order screens and dialogs, while an AppOrderingServer in
 * the same JVM serves both tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MandatoryDishConfirmTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server is shared: the first test opens A1 through the table page, the second orders on
     * A2 (table 102) directly on the server.
     */
    private static AppOrderingServer server;

    /** 角色 7（服务员）有开台与下单权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]},{\"id\":90006,\"name\":\"开台\",\"itemIds\":[206]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"},{\"code\":206,\"name\":\"开台\"}],"
            + "\"itemRoles\":{\"210\":[7],\"206\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        // Goods config: spu 110/sku 11 at 2800, rice 330/33 at 200 and tea seat 440/44 at 300.
        server = new AppOrderingServer(tmp.newFolder());
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":330,\"name\":\"米饭\",\"unitName\":\"碗\",\"status\":1,\"goodsSkuList\":[{\"id\":33,\"price\":200}]},"
                + "{\"id\":440,\"name\":\"茶位\",\"unitName\":\"位\",\"status\":1,\"goodsSkuList\":[{\"id\":44,\"price\":300}]}]}");
        // Setting 5 (type 1) requires sku 33 and setting 6 (type 2) requires sku 44, both for
        // channel 1 and area 1. With 3 guests on A1, the tea-seat rule needs 3 and the rice rule
        // needs 1.
        server.saveConfig("mandatoryDishes", "{\"MDSettingTOs\":["
                + "{\"id\":5,\"type\":1,\"channel\":[1],\"tableAreaIds\":[1],\"canModifyCopies\":true,\"skues\":[{\"id\":33}]},"
                + "{\"id\":6,\"type\":2,\"channel\":[1],\"tableAreaIds\":[1],\"canModifyCopies\":true,\"skues\":[{\"id\":44}]}]}");
        // A2 is added, and the server is told to serve tables for waiter 7 before it starts,
        // matching the waiterId param the app sends.
        server.addTable(102, "A2");
        server.serveWaiterTables(7);
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is read after start() and copied into a final local for the anonymous provider.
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

            /** 同应用的网络配置，每个请求带上门店与服务员（桌台页按服务员取桌台） */
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("poiId", "9");
                params.put("waiterId", "7");
                return params;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void startedAndSynced() {
        // Trampoline runs scheduled work on the calling thread, so the initialisation below
        // completes before each step returns.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Blocking until the config sync stream completes means the mandatory-dish settings and
        // goods are in place before any screen opens.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The router is initialised, so PageUtil.jumpToConfirmOrder and the table page's
        // navigation can resolve their routes.
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        // Clears the loaded order and the main-thread scheduler, so the next test starts from
        // neither.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void confirmingWithoutTheMandatoryDishesShowsTheRulesAndWithThemPlacesTheOrder() throws Exception {
        TableTO opened = openedOnTheTablePage("A1", "3");
        // tablePageListing left the Android main-looper scheduler installed, so trampoline is set
        // again for the blocking cart calls.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        cart.addGoods(cart.createGoods(110L, 11L, 1)).blockingFirst();
        // The cart holds 1 of sku 11, 2 tea seats and no rice: rice is short by 1 and tea by 1 for
        // 3 guests.
        cart.addGoods(cart.createGoods(440L, 44L, 2)).blockingFirst();
        OrderConfirmActivity confirm = openConfirmScreen();
        // Customer mode is switched on after the confirm screen opens and before the click, so the
        // click runs the customer-mode check.
        ServiceLocator.getService(IAppModeService.class).switchToCustomerMode();

        // The click runs with the main-thread scheduler cleared, the same state tearDown leaves.
        Schedulers.setMainThread(null, -1);
        confirm.findViewById(R.id.btn_confirm).performClick();
        CommonDialog dialog = shownDialog();
        // Both unmet rules are listed by dish name, rice first, each on its own line after a blank
        // line.
        assertEquals("以下必点规则未满足，请点选后再下单\n\n米饭\n茶位\n", text(dialog, R.id.widget_common_dialog_message));
        // Confirming the dialog only acknowledges it: the order on the server must not reach
        // ORDERED.
        dialog.findViewById(R.id.widget_common_dialog_confirm).performClick();
        idle();
        assertNotEquals(OrderStatusEnum.ORDERED.getStatus(), server.getOrderDao().query(opened.getOrderId()).getBase().getStatus());

        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // Adding 1 rice and 1 tea gives rice 1 of 1 and tea 2+1 = 3 of 3 guests, so both rules are
        // met.
        cart.addGoods(cart.createGoods(330L, 33L, 1)).blockingFirst();
        cart.addGoods(cart.createGoods(440L, 44L, 1)).blockingFirst();
        Schedulers.setMainThread(null, -1);
        confirm.findViewById(R.id.btn_confirm).performClick();
        OrderDO stored = server.getOrderDao().query(opened.getOrderId());
        // Polls up to 100 times, each with idle(), until the server's stored order reports
        // ORDERED.
        for (int i = 0; i < 100 && !OrderStatusEnum.ORDERED.getStatus().equals(stored.getBase().getStatus()); i++) {
            idle();
            stored = server.getOrderDao().query(opened.getOrderId());
        }
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        // count() sums all rows with a sku, so tea is 3 whether the added seat merged into its row
        // or formed a second one.
        assertEquals(1, count(stored, 33L));
        assertEquals(3, count(stored, 44L));
    }

    @Test
    public void theCheckoutCheckRemindsOfThePerGuestDishAndContinues() throws Exception {
        // The server places an order on table 102 (A2) holding a single rice dish numbered r1, and
        // returns its id.
        String orderId = server.orderAt(102, "r1", 33L, "米饭", 200, 200);
        // The table page has to list A2 before this order is loaded.
        tablePageListing(Robolectric.buildActivity(FragmentActivity.class).setup().get(), "A2");
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // The order is loaded into the deal context synchronously under trampoline before the
        // check runs.
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());

        // Waiter mode selects the checkout path of the check.
        ServiceLocator.getService(IAppModeService.class).switchToWaiterMode();
        Schedulers.setMainThread(null, -1);
        // The check's dialog needs a top activity to attach to.
        ActivityUtils.setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // test() subscribes right away. The answer arrives only after the dialog below is
        // confirmed, and is checked at the end.
        TestObserver<Integer> answer = ServiceLocator.getService(IOrderFlowService.class)
                .queryOrderCount(DealDataContext.getInstance().getOrder(), 2).test();
        CommonDialog dialog = shownDialog();
        // Rice already meets the per-table rule, so only the tea seat is listed, and the wording
        // asks whether to continue checking out.
        assertEquals("以下必点规则未满足，是否继续结账？\n\n茶位\n", text(dialog, R.id.widget_common_dialog_message));
        dialog.findViewById(R.id.widget_common_dialog_confirm).performClick();
        idle();
        // Choosing to continue emits 1 as the single value.
        answer.assertValue(1);
    }

    /**
     * Adds up getCount over every stored row with this sku; 0 when none match.
     */
    private static int count(OrderDO order, long skuId) {
        int n = 0;
        for (OrderGoodsDO goods : order.getGoods()) {
            if (goods.getSkuId() == skuId) {
                n += goods.getCount();
            }
        }
        return n;
    }

    /**
     * The 100 ms real sleep gives server and network threads time to post results, which the
     * main-looper idle then runs.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** 弹出的"未满足必点规则"提示 */
    private static CommonDialog shownDialog() throws InterruptedException {
        // Up to 100 idle rounds (about 10 seconds of sleep) look for a showing CommonDialog titled
        // with the unmet-rule text; otherwise the test fails with that title.
        for (int i = 0; i < 100; i++) {
            idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof CommonDialog && shown.isShowing()
                        && "未满足必点规则".equals(text((CommonDialog) shown, R.id.widget_common_dialog_title))) {
                    return (CommonDialog) shown;
                }
            }
        }
        throw new AssertionError("未满足必点规则");
    }

    private static String text(CommonDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** 购物车经路由打开提单页 */
    private static OrderConfirmActivity openConfirmScreen() {
        // A plain Activity is set as the top activity, so the route starts from it and the started
        // intent can be read from its shadow.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(menu);
        PageUtil.jumpToConfirmOrder();
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, started).setup().get();
        // Idling after setup runs the confirm screen's posted startup work before the test clicks
        // anything.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /** 平板首页的桌台页列出门店的桌台，等这张桌的格子画出来 */
    private static PadTableMainFragment tablePageListing(FragmentActivity home, String name) throws Exception {
        // The main-thread scheduler is the Android main looper, so the table list's async results
        // land on the looper that await() drains.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
        PadTableMainFragment tables = new PadTableMainFragment();
        // commitNow attaches the fragment synchronously, so its view exists before findCell is
        // polled.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tables).commitNow();
        await(() -> findCell(tables, name) != null);
        return tables;
    }

    /**
     * 桌台页点空闲的这张桌，开台框点人数、确定：本地服务开台，桌台页经路由打开点餐页；点餐页载入这张单后返回开的桌台
     */
    private static TableTO openedOnTheTablePage(String name, String guests) throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadTableMainFragment tables = tablePageListing(home, name);
        // Clicking the free table's cell is expected to add the open dialog under the tag
        // "WaiterOpenFragment" in the page's child fragment manager.
        Shadows.shadowOf(findCell(tables, name)).checkedPerformClick();
        await(() -> tables.getChildFragmentManager().findFragmentByTag("WaiterOpenFragment") != null);
        View open = tables.getChildFragmentManager().findFragmentByTag("WaiterOpenFragment").getView();
        // The guest-count button is found by a view tag equal to the count text, for example "3".
        Shadows.shadowOf((View) open.findViewWithTag(guests)).checkedPerformClick();
        Shadows.shadowOf((View) open.findViewById(R.id.commit)).checkedPerformClick();
        await(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        // The table page passes the opened table to the menu page as the "tableTO" extra, and the
        // test returns this object.
        TableTO opened = (TableTO) started.getSerializableExtra("tableTO");
        // The menu page is built visible from the captured intent, because Robolectric only
        // records started activities.
        Robolectric.buildActivity(GoodsMenuActivity.class, started).setup().visible().get();
        // The order counts as loaded when the deal context's current order id is the opened
        // table's and its order version is above 0.
        await(() -> opened.getOrderId().equals(DealDataContext.getInstance().getCurrentOrderId())
                && DealDataContext.getInstance().getOrder().getBase().getOrderVersion() > 0);
        return opened;
    }

    /** 画出桌台列表，取这张桌的格子（列表末尾另有一个页脚） */
    private static View findCell(PadTableMainFragment tables, String tableName) {
        // The grid is measured and laid out at 1200 by 1600 on each call, so view holders exist
        // for the visible positions.
        RecyclerView grid = ((TableRecyclerView) tables.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 1600);
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            // Positions without a holder, such as those not laid out, are skipped rather than
            // failing.
            TextView cellName = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            if (cellName != null && tableName.contentEquals(cellName.getText())) {
                return holder.itemView;
            }
        }
        // Null means the cell is not drawn yet, so await() keeps polling.
        return null;
    }

    /**
     * Each of up to 600 rounds advances the main looper by 100 ms and sleeps 25 ms, about 15
     * seconds of real sleep in all, before the final assert.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
