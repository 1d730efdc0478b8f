/*
 * 平板提单页（/order/confirm）：大厅 A1 在 127.0.0.1 上的本地服务开台 3 位客人，点餐页载入开台的订单，购物车加宫保鸡丁与
 * 大杯可乐；购物车经 PageUtil.jumpToConfirmOrder 走路由打开提单页，待下单区列出两道菜与各自的金额（28、6）。提单页
 * 下单（确认按钮检查通过后所调的 placeOrder）后订单在本地服务上为已下单、带两道菜，A1 显示已下单。
 * 另开一桌不点菜就在提单页下单：经优惠检查（IDiscountCheckService.checkOrder，订单上没有失效的优惠）后给出“请选择菜品”，
 * 订单上仍没有菜。再开一桌下单四道菜后进提单页，已下单区只列三道并给出“展开”；点它列出四道并给出“收起”，
 * 再点又收起为三道。规则：订单上带着已过活动时间的活动优惠时，下单前的优惠检查给出“以下活动已结束”（带活动名）的提醒，
 * 点了提醒也不通过。
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.PlaceOrderCommand;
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
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.OrderFullReduceCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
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
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    /**
     * Class rule, so the folders created for the server and for shop info live until every test in
     * the class has run, then JUnit deletes them.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * One server is shared by every test in the class, so tables opened and orders placed in one
     * test stay on it for the tests that follow.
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
        // The server keeps its data in a fresh temporary folder, so each run of the class starts
        // from empty storage.
        server = new AppOrderingServer(tmp.newFolder());
        // Prices are in the smallest unit: sku 11 at 2800 is expected on screen as 28, and sku 22
        // at 600 as 6. Spu 220 has two skus (22 and 23), which lets one dish appear twice with
        // different specs.
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":130,\"name\":\"米饭\",\"unitName\":\"碗\",\"status\":1,\"goodsSkuList\":[{\"id\":13,\"price\":200}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":["
                + "{\"id\":22,\"spec\":\"大杯\",\"price\":600},{\"id\":23,\"spec\":\"小杯\",\"price\":400}]}]}");
        server.start();
        // Shop info gets its own temporary folder, separate from the server's storage.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is copied into a final local so the anonymous provider below can read it on
        // every request.
        final int port = server.getPort();
        // Registers the "lsApi" client so the app's network calls reach the local server on the
        // loopback interface instead of a remote host.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // A new map is built on every call, with the same fixed values each time.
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

    /**
     * Runs before each test, because the deal context, scheduler and router are static state that
     * tearDown clears or resets.
     */
    @Before
    public void startedAndSynced() {
        // Trampoline runs main-thread work on the calling thread, so the blocking calls in the
        // tests get their results without a separate main loop.
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        // Time, the empty business config and the waiter config sync must be set up before
        // permissions and routing are applied.
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // blockingGet waits until the sync has emitted everything, so no test starts while config
        // is still loading.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // Applies PERMISSIONS, which gives account 7 role 7 and therefore the order item 210.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 matches the bizAcctId in PERMISSIONS, so the current user holds the order
        // permission.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The router must be set up before PageUtil.jumpToConfirmOrder, which resolves the confirm
        // page through it.
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        Router.lazyInit();
    }

    @After
    public void tearDown() {
        // Clears the order that OrderLoadTask put into the shared deal context, so the next test
        // does not start with this test's order.
        DealDataContext.getInstance().updateOrder(null);
        // Undoes the trampoline scheduler set in startedAndSynced.
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theCartOpensTheConfirmScreenWithItsDishesAndItsOrderIsPlacedOnTheLocalServer() throws Exception {
        // A1 is looked up by name on the server's first area.
        TableTO free = table("A1");
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // The opened table's order must be loaded into the deal context before goods are added,
        // because the cart works on that order.
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // Ids 110/11 and 220/22 match the saved goods config, so the cart holds one 2800 item and
        // one 600 item.
        cart.addGoods(cart.createGoods(110L, 11L, 1)).blockingFirst();
        cart.addGoods(cart.createGoods(220L, 22L, 1)).blockingFirst();

        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // The started intent is read from menu's shadow below, so menu must be the top activity
        // when the route is followed.
        ActivityUtils.setTopActivity(menu);
        PageUtil.jumpToConfirmOrder();
        // Robolectric records the intent but starts nothing, so the test builds the confirm
        // activity from that intent itself.
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), started.getComponent().getClassName());

        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, started).setup().get();
        // Runs work posted to the main looper, so the fragment has bound the cart before its list
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView dishes = confirm.findViewById(com.sankuai.erp.rms.waiter.pad.R.id.rv_normal_dish);
        assertEquals(2, dishes.getAdapter().getItemCount());
        // A RecyclerView creates and binds item views only when it is laid out, so without measure
        // and layout texts() would find no dish names. The width is fixed at 1000 and the height
        // is capped at 2000, enough for two rows.
        dishes.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        dishes.layout(0, 0, 1000, 2000);
        // Collects every TextView's text in the list, in depth-first order, into one string; the
        // string is also printed as the failure message.
        String shown = texts(dishes).toString();
        assertTrue(shown, shown.contains("宫保鸡丁"));
        assertTrue(shown, shown.contains("可乐"));
        assertTrue(shown, shown.contains("28"));
        assertTrue(shown, shown.contains("6"));

        // The first fragment of the activity is taken to be the confirm page.
        OrderConfirmFragment page = (OrderConfirmFragment) confirm.getSupportFragmentManager().getFragments().get(0);
        // Calls placeOrder directly, skipping the confirm button's checks.
        page.getPresenter().placeOrder();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The server stores the order asynchronously, so its status is polled rather than read
        // once.
        OrderDO stored = waitOrdered(opened.getOrderId());
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        assertEquals(2, stored.getGoods().size());
        TableTO after = table("A1");
        // The table status is read back from the server, not from the opened TableTO.
        assertEquals(TableShowStatus.ORDER, after.getStatus());
    }

    @Test
    public void anEmptyCartGetsTheCodesMessageAfterTheDiscountCheck() throws Exception {
        // A separate table per test keeps this test's order apart from the A1 order on the shared
        // server.
        server.addTable(102L, "A2");
        TableTO free = table("A2");
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());

        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(menu);
        PageUtil.jumpToConfirmOrder();
        // No goods are added, so the confirm page opens on an empty cart.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                Shadows.shadowOf(menu).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        OrderConfirmFragment page = (OrderConfirmFragment) confirm.getSupportFragmentManager().getFragments().get(0);
        page.getPresenter().placeOrder();
        // Polls up to 100 times, 100 ms apart (about 10 seconds), until any toast has been shown.
        // The looper is drained on each pass so the result of the discount check can post the
        // toast.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("请选择菜品", ShadowToast.getTextOfLatestToast());
        // The empty order was refused before reaching the server, so the stored order still has
        // zero goods.
        assertEquals(0, server.getOrderDao().query(opened.getOrderId()).getGoods().size());
    }

    @Test
    public void moreThanThreeOrderedDishesExpandAndCollapseAgain() throws Exception {
        // The four dishes below are placed before the confirm page opens, so they show in the
        // ordered section and not in the pending one.
        server.addTable(104L, "A4");
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table("A4")).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        cart.addGoods(cart.createGoods(110L, 11L, 1)).blockingFirst();
        cart.addGoods(cart.createGoods(130L, 13L, 1)).blockingFirst();
        cart.addGoods(cart.createGoods(220L, 22L, 1)).blockingFirst();
        // Sku 23 is the second spec of spu 220, so the order holds four dishes although only three
        // spus are used.
        cart.addGoods(cart.createGoods(220L, 23L, 1)).blockingFirst();
        assertTrue(new PlaceOrderCommand(128).execute().timeout(30, TimeUnit.SECONDS).blockingGet());

        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        PageUtil.jumpToConfirmOrder();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                Shadows.shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ordered = confirm.findViewById(com.sankuai.erp.rms.waiter.pad.R.id.shopping_cart_ordered_dish);
        TextView toggle = confirm.findViewById(com.sankuai.erp.rms.waiter.pad.R.id.shopping_cart_confirm_toggle);
        // Four ordered dishes, collapsed to three, with the toggle offering to expand.
        assertEquals(3, ordered.getAdapter().getItemCount());
        assertEquals("展开", toggle.getText().toString());

        Shadows.shadowOf(toggle).checkedPerformClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ordered.getAdapter().getItemCount());
        assertEquals("收起", toggle.getText().toString());

        Shadows.shadowOf(toggle).checkedPerformClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A second click returns the list to three rows; the toggle text is not checked here.
        assertEquals(3, ordered.getAdapter().getItemCount());
    }

    @Test
    public void theDiscountCheckReportsAnEndedCampaignOnTheOrder() throws Exception {
        server.addTable(103L, "A3");
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table("A3")).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // 订单上带着一月就结束了的满减活动
        OrderFullReduceCampaign rule = new OrderFullReduceCampaign();
        // The same campaign id 31 is set on the rule and on the order discount, which ties the
        // discount to this campaign.
        rule.setCampaignId(31L);
        rule.setCampaignType(CampaignType.ORDER_FULL_REDUCE.getValue());
        // This title is the name the alert is expected to list.
        rule.setTitle("满30减5");
        // Both the start and the end of the time limit lie in the past, so the campaign has ended
        // by the time the check runs.
        TimeLimit january = new TimeLimit();
        january.setStartDate("20200101");
        january.setEndDate("20200131");
        rule.setTimeLimit(january);
        OrderFullReduceCampaignDetail detail = new OrderFullReduceCampaignDetail();
        detail.setCampaign(rule);
        OrderDiscount discount = new OrderDiscount();
        discount.setDisCountNo("d31");
        discount.setCampaignId(31L);
        discount.setDiscountMode(DiscountMode.CAMPAIGN);
        discount.setDiscountType(CampaignType.ORDER_FULL_REDUCE.getValue());
        discount.setDiscountTitle("满30减5");
        discount.setCampaignDetail(detail);
        // The list is wrapped in an ArrayList so the order holds a list that can still be changed,
        // which a singletonList cannot.
        DealDataContext.getInstance().getOrder().setDiscounts(new ArrayList<>(Collections.singletonList(discount)));
        // Sets a top activity for the alert that the check raises.
        ActivityUtils.setTopActivity(Robolectric.buildActivity(Activity.class).setup().get());

        // 下单前的优惠检查（PlaceOrderCommand 经 IDiscountCheckService.checkOrder）
        TestObserver<CheckResult> checked = ServiceLocator.getService(IDiscountCheckService.class)
                .checkOrder(DealDataContext.getInstance().getOrder()).test();
        // Drains the main looper so the check's alert is shown before it is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        // Reads every text in the dialog's view tree, title and message alike.
        String shown = texts(alert.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("以下活动已结束"));
        assertTrue(shown, shown.contains("满30减5"));
        // Clicking the alert's confirm button still ends the check without letting the order pass.
        alert.findViewById(com.sankuai.erp.rms.waiter.pad.R.id.widget_common_dialog_confirm).performClick();
        // The single emitted CheckResult must not be a confirm.
        checked.assertValue(result -> !result.isConfirm());
    }

    /**
     * Re-reads the order from the server until its status is ORDERED, at most 100 times 100 ms
     * apart. After that it returns the last read order whatever its status, and the caller's
     * assertions decide.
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
     * Walks the view tree depth-first, taking each TextView's text (buttons included) and skipping
     * any view that is neither a TextView nor a ViewGroup. A TextView's own children are not
     * visited.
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

    private static TableTO table(String name) {
        // Only the first area returned is searched for the table name.
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        for (TableTO table : areas.get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        // An unknown name fails the test, with the missing name as the message.
        throw new AssertionError(name);
    }
}
