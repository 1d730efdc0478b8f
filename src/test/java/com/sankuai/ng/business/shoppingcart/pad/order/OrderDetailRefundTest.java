/*
 * 订单详情退菜：本机本地服务上 A1 已下单宫保鸡丁与两份可乐，服务员经路由打开 A1 的结账页；左侧订单详情里点宫保鸡丁、菜品操作里点
 * “退菜”，退菜弹窗填原因后确认，经优惠检查（IDiscountCheckService，订单上没有会失效的优惠）后本地服务上该菜为已退（带原因），
 * 当前订单从服务端重新载入，订单详情随之刷新（已点 3 份变为 2 份，该行标出退菜原因）。
 * 规则：退赠送的菜会让赠菜优惠失效，先弹“优惠失效提醒”，点“取消”不退。
 * 取消退菜（已退菜品操作单的“取消退菜”，presenter 经订单门面 cancelRetreatGoods）：本地服务上该菜回到已下单；
 * 没有退过的菜不能取消退菜，本地服务拒绝，菜品不变。
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.checkout.pad.CheckoutActivity;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.mobile.table.TableDataRepository;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Robolectric hosts the app, and a real local server built from the server library holds the
 * orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailRefundTest {

    /**
     * The port is picked once and used both by the app's provider and by callRaw.
     */
    private static int lsPort;

    /**
     * The server's data folder "ls" lives under this class-wide temporary folder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A single server is shared by the class, and each test uses its own table: 101, 102 or 103.
     */
    private static HttpServer server;

    /**
     * 应用创建前登记 lsApi：本机本地服务的端口，登录后的门店 9、员工 7、设备 3、设备类型 PAD；整个测试类用一个本地服务，
     * 门店的大厅 A1、A2、A3 经 run-sql 写入，主收银登录
     */
    @BeforeClass
    public static void startTheStoresLocalServer() throws Exception {
        // A throwaway Jetty server binds port 0 so the system picks a free port. The port is read
        // and the probe stopped, and the local server is then configured to listen on that port.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", "9");
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                return headers;
            }

            /** 同应用的网络配置，每个请求带上门店与服务员 */
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("poiId", "9");
                params.put("waiterId", "7");
                return params;
            }
        }));
        // JCommander fills StartCommand from the arguments: the data folder under the temporary
        // root, -env 1 and -test. The resulting context is set globally before the HttpServer is
        // built from it.
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        MasterPosContext.reset();
        // Web settings are changed before the server starts: it listens on lsPort, and any
        // listener whose name ends in ".PushContextListener" is removed.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // Seeds area 1 ("大厅") with tables 101–103 (A1–A3, 4 seats each) under shop 9, plus offline
        // account 7 in merchant m9, through the monitor run-sql endpoint.
        runSql("Table", "INSERT INTO AREA (AREA_ID, NAME, POI_ID) VALUES (1, '大厅', 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (101, 1, 'A1', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (102, 1, 'A2', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (103, 1, 'A3', 4, 9)");
        runSql("Account", "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)");
        // Logs in with the merchant, login and password of the seeded row. Code 0 is the success
        // value checked, and the whole response becomes the failure message.
        JsonObject master = call("POST", "/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        assertEquals(master.toString(), 0, master.get("code").getAsInt());
    }

    @AfterClass
    public static void stopTheServer() {
        server.stop();
    }

    /** 应用已启动、经营配置已同步，服务员管理全部桌台 */
    @Before
    public void started() {
        // Each test runs the deferred app startup and sets shop 9 and account 7, the same values
        // the request headers carry.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Unlike the other file, main-thread work is posted to the real main looper, which await()
        // and the idle calls advance.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
        // Binds the waiter to every table and asserts true, waiting at most 30 s.
        assertTrue(TableModelImpl.INSTANCE.bindWaiterAllTables().timeout(30, TimeUnit.SECONDS).blockingFirst());
    }

    @After
    public void stop() {
        // Clears the current order and the main-thread scheduler so the next test starts fresh.
        DealDataContext.getInstance().updateOrder(null);
        Schedulers.setMainThread(null, -1);
    }

    /** 角色 7（服务员）有退菜权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":609,\"name\":\"退菜\",\"itemIds\":[211]}],"
            + "\"items\":[{\"code\":211,\"name\":\"退菜\"}],"
            + "\"itemRoles\":{\"211\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    @Test
    public void refundingAPlacedDishMarksItRefundedOnTheServer() throws Exception {
        // g1 is one chicken at 2800 and g2 is two colas at 600, so the pane should show "已点3份".
        String orderId = orderAt(101L, dish("g1", 11L, "宫保鸡丁", 2800L, 1), dish("g2", 22L, "可乐", 600L, 2));
        // 服务员在平板上经路由打开 A1 的结账页（同桌台页长按桌台时的路由），左侧订单详情列出已点的 3 份
        CheckoutActivity checkout = openCheckout(101L, "A1", orderId);
        // This is the left-hand order-detail view inside the checkout screen.
        View pane = checkout.findViewById(R.id.view_order_detail);
        // Polls until the count reads 3, which means the order has been loaded into the pane.
        await(() -> "已点3份".equals(((TextView) pane.findViewById(R.id.tv_goods_count)).getText().toString()));

        // 订单详情里点宫保鸡丁：菜品操作里点“退菜”，退菜弹窗填原因“点错了”后确认
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // tap() fails if the row is not clickable or not shown.
        tap(row(pane, "宫保鸡丁"));
        // The action menu is the latest PopupWindow. Its content is a RecyclerView, measured and
        // laid out here so its rows exist.
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = (RecyclerView) actions.getContentView();
        items.measure(1000, 1000);
        items.layout(0, 0, 1000, 1000);
        // Picks the row that has a TextView whose text equals the refund label resource exactly.
        tap(child(items, ResourceUtils.getString(R.string.shopping_mobile_order_action_refunds)));
        shadowOf(Looper.getMainLooper()).idle();
        // The refund dialog is taken as the last fragment in the checkout's fragment manager.
        GoodsRefundsDialog dialog = (GoodsRefundsDialog) last(checkout);
        ((EditText) dialog.getView().findViewById(R.id.et_input)).setText("点错了");
        // The confirm goes through the discount check first. The toast "退菜成功" marks the end, and
        // await polls for it for up to about 30 s.
        tap(dialog.getView().findViewById(R.id.refund_goods_refund_confirm_btn));
        await(() -> ShadowToast.showedToast("退菜成功"));

        // queryAll=true returns the order with all its goods, including refunded ones.
        OrderTO stored = query(orderId);
        // The enum type is cast to int to compare with the stored status. Only g1 becomes CANCEL
        // and carries the reason; g2 stays ORDER.
        assertEquals((int) GoodsStatusEnum.CANCEL.getType(), goods(stored, "g1").getStatus());
        assertEquals("点错了", goods(stored, "g1").getReason());
        assertEquals((int) GoodsStatusEnum.ORDER.getType(), goods(stored, "g2").getStatus());
        // 当前订单已从服务端重新载入：菜品已退、订单版本跟上服务端
        assertEquals(GoodsStatusEnum.CANCEL,
                DealDataContext.getInstance().getOrder().getGoodsMap().get("g1").getStatus());
        // The current order's version matches the server's, so the local order carries the server
        // state after the refund.
        assertEquals(stored.getOrder().getOrderVersion(), DealDataContext.getInstance().getOrder().getOrderVersion());
        // 订单详情随之刷新：已点 2 份，宫保鸡丁一行标出退菜原因
        await(() -> "已点2份".equals(((TextView) pane.findViewById(R.id.tv_goods_count)).getText().toString()));
        // The row is looked up again after the refresh. Its reason view is visible and reads
        // "退菜原因：" followed by the reason.
        TextView reason = row(pane, "宫保鸡丁").findViewById(R.id.tvReason);
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("退菜原因：点错了", reason.getText().toString());
    }

    @Test
    public void cancellingARefundPutsTheDishBackOnTheOrder() throws Exception {
        // Table 102 gets g3 (chicken) and g4 (cola), one of each.
        String orderId = orderAt(102L, dish("g3", 11L, "宫保鸡丁", 2800L, 1), dish("g4", 22L, "可乐", 600L, 1));
        // Loaded first, because refundGoods and the goods passed to cancelRetreatGoods come from
        // the current order.
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // Refunds one g3 through the goods operation directly, without the UI, and blocks for at
        // most 30 s.
        assertTrue(DealOperations.getGoodsOperation().refundGoods(counts("g3", 1), "点错了", false,
                ReturnDishContinueSellCanSaleType.ALL_AUTO_DISABLED, false, 2, false)
                .timeout(30, TimeUnit.SECONDS).blockingFirst());

        // Cancelling a refund on g4, which was never refunded, must fail. blockingFirst can
        // deliver the error wrapped in a RuntimeException, so the cause is kept when it is an
        // ApiException. String.valueOf prints the result, "null" when nothing was thrown.
        Throwable refused = null;
        try {
            DealOperations.getOrderFacade().cancelRetreatGoods(DealDataContext.getInstance().getOrder().getGoodsMap().get("g4"))
                    .timeout(30, TimeUnit.SECONDS).blockingFirst();
        } catch (RuntimeException e) {
            refused = e.getCause() instanceof ApiException ? e.getCause() : e;
        }
        assertTrue(String.valueOf(refused), refused instanceof ApiException);
        // The same call on the refunded g3 succeeds and emits true.
        assertTrue(DealOperations.getOrderFacade().cancelRetreatGoods(DealDataContext.getInstance().getOrder().getGoodsMap().get("g3"))
                .timeout(30, TimeUnit.SECONDS).blockingFirst());

        // On the server both dishes end as ORDER: g3 is restored and g4 is unchanged. The local
        // current order also shows g3 as ORDER.
        OrderTO stored = query(orderId);
        assertEquals((int) GoodsStatusEnum.ORDER.getType(), goods(stored, "g3").getStatus());
        assertEquals((int) GoodsStatusEnum.ORDER.getType(), goods(stored, "g4").getStatus());
        assertEquals(GoodsStatusEnum.ORDER, DealDataContext.getInstance().getOrder().getGoodsMap().get("g3").getStatus());
    }

    /**
     * 退送出的菜：订单上宫保鸡丁是赠菜（自定义优惠，已存到本地服务），退它时优惠检查给出“优惠失效提醒”（赠菜失效），
     * 点“取消”则不退，本地服务上这道菜仍是已下单
     */
    @Test
    public void refundingAGiftedDishAsksFirstAndCancelKeepsIt() throws Exception {
        // Table 103 gets g5 (chicken) and g6 (cola), one of each.
        String orderId = orderAt(103L, dish("g5", 11L, "宫保鸡丁", 2800L, 1), dish("g6", 22L, "可乐", 600L, 1));
        assertTrue(new OrderLoadTask(orderId).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        CampaignDiscountService service = DealOperations.getCampaignService();
        // Applies a GOODS_PRESENT custom discount to one g5 on the current order and saves it.
        // isChanged() confirms that the saved result changed the order.
        DiscountApplyResult gift = service.applyCustomDiscount(new CustomDiscountReq.Builder().setType(CustomType.GOODS_PRESENT)
                .setAction(DiscountReqAction.ACTION_PICK).addGoodsCount(Collections.singletonMap("g5", 1))
                .setOrderId(orderId).setOrder(DealDataContext.getInstance().getOrder()).setIsNeedSetPlaceState(true).build())
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(service.saveDiscountResult(gift).timeout(30, TimeUnit.SECONDS).blockingFirst().isChanged());

        // The refund is started in the dialog. The test then waits for a CommonDialog, which is
        // the warning, to become the latest dialog.
        refundInTheDialog(orderId, "g5");
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog warning = (CommonDialog) ShadowDialog.getLatestDialog();
        // Collects every TextView under the dialog's decor view, so the check does not depend on
        // which view holds the title or the message.
        String text = texts(warning.getWindow().getDecorView()).toString();
        assertTrue(text, text.contains("优惠失效提醒"));
        assertTrue(text, text.contains("失效"));
        // Clicking cancel and then advancing the looper by 1 s lets any follow-up work run before
        // the server is queried. g5 is still ORDER.
        warning.findViewById(R.id.widget_common_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals((int) GoodsStatusEnum.ORDER.getType(), goods(query(orderId), "g5").getStatus());
    }

    /** 服务员模式下，如桌台页长按这张桌时那样经路由打开 /checkout/main，带上桌台 */
    private static CheckoutActivity openCheckout(long tableId, String name, String orderId) throws Exception {
        // Sets waiter mode and caches the table by id in TableDataRepository before routing, as
        // the table page would do.
        PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.WAITER);
        TableTO table = new TableTO();
        table.setId(tableId);
        table.setName(name);
        table.setOrderId(orderId);
        table.setTableBaseId(tableId);
        TableDataRepository.putTableToCache(tableId, table);
        FragmentActivity tablePage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Routes from tablePage to "/checkout/main" with the table under "tableTO".
        new com.sankuai.waimai.router.common.a(tablePage, "/checkout/main").a("tableTO", table).l();
        Intent intent = null;
        // Advances the looper 100 ms at a time, for up to 100 rounds, until the table page records
        // a started intent.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(tablePage).getNextStartedActivity();
        }
        // The theme is set on the activity before setup. visible() attaches the window, so views
        // later pass the checks in checkedPerformClick.
        ActivityController<CheckoutActivity> controller = Robolectric.buildActivity(CheckoutActivity.class, intent);
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().visible().get();
    }

    /** 订单详情里这道菜的一行（行内菜名即这道菜） */
    private static View row(View pane, String name) {
        // The list is measured and laid out on every call, so its rows reflect the latest data.
        // The first row whose IGoods tag has this name is returned.
        RecyclerView list = pane.findViewById(R.id.good_list_rv);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getTag() instanceof IGoods && name.equals(((IGoods) list.getChildAt(i).getTag()).getName())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /** 列表里带这段文字的一项 */
    private static View child(ViewGroup list, String text) {
        // contains on the list of texts means that one TextView's text equals the given text
        // exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Returns the last entry in the fragment manager's list, which the callers take to be the
     * newest dialog.
     */
    private static Fragment last(FragmentActivity host) {
        List<Fragment> shown = host.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /** 像用户一样点一下：不可点或看不见的视图拒绝 */
    private static void tap(View view) {
        // checkedPerformClick returns false for a view that cannot be clicked, and the assertion
        // turns that into a failure.
        assertTrue(shadowOf(view).checkedPerformClick());
    }

    /** 订单详情（订单流转服务给出的页面）里这道菜点“退菜”，退菜弹窗填原因“点错了”后确认 */
    private static void refundInTheDialog(String orderId, String goodsNo) {
        // Grants the refund permission again and gives the current order a TableParams that holds
        // only its order id.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        TableParams table = new TableParams();
        table.setOrderId(orderId);
        DealDataContext.getInstance().getOrder().setTable(table);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The host is made the top activity, and the pane from IOrderFlowService is cast to
        // OrderDetailFragment so onGoodsAction can be called on it.
        ActivityUtils.setTopActivity(host);
        OrderDetailFragment pane = (OrderDetailFragment) ServiceLocator.getService(IOrderFlowService.class).getOrderFlow();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, pane).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Calls onGoodsAction directly with the refund label instead of tapping through the popup.
        // The idle then commits the dialog fragment.
        pane.onGoodsAction(DealDataContext.getInstance().getOrder().getGoodsMap().get(goodsNo),
                ResourceUtils.getString(R.string.shopping_mobile_order_action_refunds));
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = host.getSupportFragmentManager().getFragments();
        GoodsRefundsDialog dialog = (GoodsRefundsDialog) shown.get(shown.size() - 1);
        ((EditText) dialog.getView().findViewById(R.id.et_input)).setText("点错了");
        // After the confirm click the caller waits for the warning dialog.
        dialog.getView().findViewById(R.id.refund_goods_refund_confirm_btn).performClick();
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView in tree order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Maps a goods number to how many of it to refund.
     */
    private static Map<String, GoodsRetreatCountBean> counts(String uuid, int count) {
        Map<String, GoodsRetreatCountBean> map = new HashMap<>();
        map.put(uuid, new GoodsRetreatCountBean(count));
        return map;
    }

    private static OrderTO query(String orderId) throws Exception {
        JsonObject query = call("GET", "/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null);
        // The "data" field of the response is parsed into OrderTO with the server library's Gson
        // helper.
        return GsonUtil.json2T(query.get("data").toString(), OrderTO.class);
    }

    /**
     * Finds a goods line by its number and throws AssertionError when none matches.
     */
    private static OrderGoods goods(OrderTO order, String no) {
        for (OrderGoods goods : order.getOrder().getGoods()) {
            if (no.equals(goods.getNo())) {
                return goods;
            }
        }
        throw new AssertionError(no);
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Runs up to 1200 rounds. Each round advances the looper by 100 ms of virtual time and
        // sleeps 25 ms of real time so server threads can progress, which gives about 30 s of real
        // time. The condition is asserted once more at the end.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** 桌台开台 2 位，主收银把这些菜下单；返回订单 id */
    private static String orderAt(long tableId, OrderGoods... dishes) throws Exception {
        // Opens the table for 2 guests and takes the order id from the response's data.
        JsonObject open = call("POST", "/api/v1/order-tables/open", "{\"tableId\":" + tableId + ",\"customerCount\":2}");
        assertEquals(open.toString(), 0, open.get("code").getAsInt());
        String orderId = open.getAsJsonObject("data").get("orderId").getAsString();
        // Reads the new order back, replaces its goods with the given dishes and posts the whole
        // OrderTO to the dinner ordering endpoint.
        JsonObject query = call("GET", "/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null);
        OrderTO orderTO = GsonUtil.json2T(query.get("data").toString(), OrderTO.class);
        orderTO.getOrder().setGoods(new ArrayList<>(Arrays.asList(dishes)));
        JsonObject ordered = call("POST", "/api/v1/orders/dinner/ordering", GsonUtil.t2Json(orderTO));
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        // 桌台状态由本地服务的订单事件异步改为已下单
        await(() -> {
            // Scans every area for the table that holds this order id in the ORDER status.
            for (AreaVO area : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS).blockingFirst()) {
                for (TableTO table : area.getTableTOList()) {
                    if (orderId.equals(table.getOrderId()) && table.getStatus() == TableShowStatus.ORDER) {
                        return true;
                    }
                }
            }
            return false;
        });
        return orderId;
    }

    /** 主收银点的一道即起的普通菜（暂存状态） */
    private static OrderGoods dish(String no, long skuId, String name, long price, int count) {
        // parentNo equals the dish's own number, and spuId is skuId × 10, so 11 gives 110 and 22
        // gives 220. Price and actual price are equal, and the totals are price × count, for
        // example 600 × 2 = 1200 for the colas. The status starts as TEMP.
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setSpuId(skuId * 10);
        goods.setSkuId(skuId);
        goods.setName(name);
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        goods.setPrice(price);
        goods.setActualPrice(price);
        goods.setCount(count);
        goods.setSpuCount(count);
        goods.setTotalPrice(price * count);
        goods.setOriginalTotalPrice(price * count);
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        goods.setIsServing(true);
        return goods;
    }

    private static void runSql(String module, String sql) throws Exception {
        // The SQL is URL-encoded into the query string. A response containing "success" counts as
        // done.
        String answer = callRaw("GET", "/api/monitor/db/run-sql?module=" + module + "&sql="
                + URLEncoder.encode(sql, "UTF-8"), null);
        assertTrue(answer, answer.contains("success"));
    }

    private static JsonObject call(String method, String path, String body) throws Exception {
        // Parses the response body as a JSON object.
        return new JsonParser().parse(callRaw(method, path, body)).getAsJsonObject();
    }

    /** 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文 */
    private static String callRaw(String method, String path, String body) throws Exception {
        // Sends the same sign-skip, shop, account and device headers as the app, but with a
        // different "dt" value, plus JSON content-type headers.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        // A body is written only when one is given, which puts the connection into output mode.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For an HTTP error status getInputStream throws, which fails the calling test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1 at the end of the stream, then
            // decodes the bytes as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
