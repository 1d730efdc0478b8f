/*
 * 订单公共服务（OrderCommonService，ServiceLocator 找到）的操作，对本进程里起在 127.0.0.1 的本项目本地服务：
 * 打印预结单：大厅 A1 已下单宫保鸡丁；“打印预结单”按订单号取订单，经订单门面 POST /api/v1/order/pre-bill/print 打印，
 * 本地服务答已打印，结果为成功（并提示“打印成功”）；已撤的订单不打：取到订单即以“订单已撤单”结束，不发打印请求。
 * 催起：A3 的宫保鸡丁等叫；“催起”列出可催起的菜交给选菜页，选中后经 POST /api/v1/order/goods/serve 起菜，本地服务上该菜为已起。
 * 撤单：桌台页长按已下单的 A4，操作单里点“撤单”；撤单框里是这张桌（订单从本地服务取来，桌台取自桌台页），不填原因
 * 点确定只提示“请填写撤单原因”，填原因、确认、再确认警示后经结账公共服务 POST /api/v1/order/cancel，提示“撤单成功”，
 * 本地服务上订单已撤；已有支付的订单不撤：
 * 告诉店员“该订单已有支付，不能撤单”，关掉提示即以“取消”结束，不出撤单框。
 */
package com.sankuai.ng.deal.order.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.WarningDialog;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.impl.role.RolePermissionManager;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.ng.config.sdk.role.PermissionRole;
import com.sankuai.ng.config.sdk.role.RoleItem;
import com.sankuai.ng.config.sdk.role.RolePermission;
import com.sankuai.ng.mobile.table.base.TableRecyclerView;
import com.sankuai.ng.pad.table.PadTableMainFragment;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * All five tests share one local server and its database for the whole class, so each test opens
 * its own table (ids 101 to 105, named A1 to A5 by the inserted rows) and no order or table state
 * carries over from one test into another.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCommonActionsTest {

    /**
     * Free port picked in the class setup. It is read when the lsApi provider's getHost runs and
     * in every callRaw, so both the app and the direct calls reach the same server. It stays 0
     * until the class setup runs.
     */
    private static int lsPort;

    /**
     * Its root holds the server's data path (the "ls" entry passed with -fp), so every run of the
     * class starts the server from a new folder that is removed afterwards.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started once in the class setup and stopped in the class teardown.
     */
    private static HttpServer server;

    /** 应用的 lsApi 指向本机本地服务（门店 9、员工 7、设备 3、PAD）；门店的大厅 A1、A2 经 run-sql 写入，主收银登录 */
    @BeforeClass
    public static void startTheStoresLocalServer() throws Exception {
        // Binding a throwaway Jetty server to port 0 makes the system choose a free port. The
        // probe is stopped right away, which releases that port so the local server can listen on
        // it.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        // Only after start() does the connector report the port it was actually given; before that
        // it would still return 0.
        lsPort = connector.getLocalPort();
        probe.stop();
        // Requests the app sends through lsApi go to this local server. getHost reads lsPort each
        // time it is called.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // These are the same headers callRaw sends, except dt: app requests carry 32 (the
                // PAD) while the test's direct calls carry 1 (the main cashier), so each side
                // reaches the server as its own kind of device.
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", "9");
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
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
        // The data path is parsed with JCommander into StartCommand. The resulting context is
        // installed in HostContext and also handed to HttpServer, so the server runs on that same
        // context.
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        MasterPosContext.reset();
        // Sets the web port the server will listen on to the probed port, which is the address
        // lsApi and callRaw use.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // Area 1 and tables 101 to 105 all carry POI_ID 9, the same store id sent in the poiId
        // parameter and the p header. Otherwise the table page and the order calls would not see
        // them.
        runSql("Table", "INSERT INTO AREA (AREA_ID, NAME, POI_ID) VALUES (1, '大厅', 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (101, 1, 'A1', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (102, 1, 'A2', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (103, 1, 'A3', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (104, 1, 'A4', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (105, 1, 'A5', 4, 9)");
        // ACCOUNT_ID 7 matches the a header and setAccountId(7). The PASSWORD value stored here is
        // sent unchanged in the login body below.
        runSql("Account", "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)");
        // Logs in as the main cashier (dt 1). A code of 0 means the login was accepted; on any
        // other code the assertion message shows the whole response.
        JsonObject master = call("/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        assertEquals(master.toString(), 0, master.get("code").getAsInt());
    }

    @AfterClass
    public static void stopTheServer() {
        // Also clears the main-thread scheduler that each test's setup installs, so it does not
        // outlive this class.
        server.stop();
        Schedulers.setMainThread(null, -1);
    }

    /**
     * A new activity for each test. The tests find the fragments that the order actions add in its
     * support fragment manager, and they read the activities it started through its Robolectric
     * shadow.
     */
    private FragmentActivity page;

    /** 应用已启动、经营配置已同步；最上面有一个页面（操作的加载框、选菜页从它打开） */
    @Before
    public void started() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // The default builder gives an empty business configuration. The app then has one before
        // any order action asks for it.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Store 9 and account 7 match the lsApi headers and the account that the permission test
        // gives the cancel role.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Ties the app's main-thread scheduler to Robolectric's main looper. Results delivered on
        // the main thread therefore run only when await idles that looper.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
        // setup() takes the activity through create, start and resume, so dialogs and fragments
        // can be attached to it at once.
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void thePreBillOfAnOrderedTableIsPrinted() throws Exception {
        String orderId = orderAt(101L, true);
        List<OrderOperateResult> results = new ArrayList<>();
        // Errors are dropped here. If the action fails, results stays empty and the await below
        // fails after its full wait instead of reporting the error.
        ServiceLocator.getService(IOrderCommonService.class).loadOrderRefunds(orderId).subscribe(results::add, e -> { });

        await(() -> !results.isEmpty());
        assertTrue(results.get(0).isSuccess());
    }

    @Test
    public void aCancelledOrderGetsNoPreBill() throws Exception {
        String orderId = orderAt(102L, true);
        // The body is "" rather than null, so call sends a POST. The reason text is URL-encoded
        // because it goes in the query string.
        JsonObject cancelled = call("/api/v1/order/cancel?orderId=" + orderId + "&reason=" + URLEncoder.encode("客人走了", "UTF-8"), "");
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        List<Throwable> errors = new ArrayList<>();
        // Successes are ignored; only the first error is checked, and it must be an ApiException
        // carrying the cancelled-order message.
        ServiceLocator.getService(IOrderCommonService.class).loadOrderRefunds(orderId).subscribe(r -> { }, errors::add);

        await(() -> !errors.isEmpty());
        assertTrue(String.valueOf(errors.get(0)), errors.get(0) instanceof ApiException);
        assertEquals("订单已撤单", ((ApiException) errors.get(0)).getErrorMsg());
    }

    @Test
    public void aDishWaitingToBeCalledIsFired() throws Exception {
        // Passing false creates the dish with serving false. The assertion checks that it really
        // starts that way, so the later check shows the action changed it.
        String orderId = orderAt(103L, false);
        assertFalse(servingAt(orderId));
        List<OrderOperateResult> results = new ArrayList<>();
        ServiceLocator.getService(IOrderCommonService.class).loadOrderHistory(orderId).subscribe(results::add, e -> { });

        // The listening fragment appearing under this tag is the sign that the action has started
        // the picker for a result. The started intent is then taken from the activity's shadow.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("ListenActivityResultFragment") != null);
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("催起", picker.getStringExtra("action_title"));
        // The list holds one entry because orderAt puts exactly one dish on the order.
        assertEquals(1, picker.getParcelableArrayListExtra("goods_list").size());
        // 选菜页选中宫保鸡丁后返回
        Intent picked = new Intent().putExtra("result_select_list", new ArrayList<>(Collections.singletonList("g103")));
        // Robolectric does not return from the picker on its own, so the result is delivered
        // straight to the fragment that is waiting for it.
        page.getSupportFragmentManager().findFragmentByTag("ListenActivityResultFragment")
                .onActivityResult(0x2766, Activity.RESULT_OK, picked);

        await(() -> !results.isEmpty());
        assertTrue(results.get(0).isSuccess());
        assertTrue(servingAt(orderId));
    }

    @Test
    public void anOrderedTableIsCancelledFromTheTablePage() throws Exception {
        String orderId = orderAt(104L, true);
        // 店员 7 的角色 1 有撤单权限（605）
        PermissionModel roles = new PermissionModel();
        roles.setRolePermissions(Collections.singletonList(new RolePermission(605, "撤单", Collections.singletonList(100L))));
        roles.setPermissionRoleMap(Collections.singletonMap(100L, Collections.singletonList(new PermissionRole(1))));
        roles.setRoleItems(Collections.singletonList(new RoleItem(100L, "撤单")));
        roles.setAccountRoles(Collections.singletonMap(7, Collections.singletonList(1L)));
        RolePermissionManager.getInstance().loadConfig(roles);
        // The table model must first bind all of the waiter's tables; the call must return true
        // within 30 seconds.
        assertTrue(TableModelImpl.INSTANCE.bindWaiterAllTables().timeout(30, TimeUnit.SECONDS).blockingFirst());
        // 桌台状态由本地服务的订单事件异步改为已下单
        await(() -> TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS).blockingFirst().get(0)
                .getTableTOList().stream().anyMatch(t -> orderId.equals(t.getOrderId()) && t.getStatus() == TableShowStatus.ORDER));
        PadTableMainFragment tables = new PadTableMainFragment();
        // commitNow attaches the fragment right away, so its view and the table list exist on the
        // next line.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tables).commitNow();
        RecyclerView grid = ((TableRecyclerView) tables.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        // The cells are bound asynchronously after the table data arrives, so this waits until a
        // laid-out cell shows A4.
        await(() -> findCell(grid, "A4") != null);
        findCell(grid, "A4").performLongClick();
        // The long press opens the operation dialog in the table fragment's child manager. The
        // wait also needs its view, because the 撤单 entry is looked up in that view.
        await(() -> tables.getChildFragmentManager().findFragmentByTag("table_operation_dialog") != null
                && tables.getChildFragmentManager().findFragmentByTag("table_operation_dialog").getView() != null);
        findText(tables.getChildFragmentManager().findFragmentByTag("table_operation_dialog").getView(), "撤单").performClick();

        // The cancel dialog is added to the activity's fragment manager, not to the table
        // fragment's child manager.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("TAG_CANCEL_ORDER") != null
                && page.getSupportFragmentManager().findFragmentByTag("TAG_CANCEL_ORDER").getView() != null);
        View dialog = page.getSupportFragmentManager().findFragmentByTag("TAG_CANCEL_ORDER").getView();
        assertEquals("A4", ((TextView) dialog.findViewById(R.id.cancel_order_table_name)).getText().toString());
        // 先不填原因点确定：提示填写原因，不撤
        shadowOf((View) dialog.findViewById(R.id.cancel_order_btn_confirm)).checkedPerformClick();
        assertEquals("请填写撤单原因", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // 店员随后花一秒填上原因
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) dialog.findViewById(R.id.et_input)).setText("客人走了");
        shadowOf((View) dialog.findViewById(R.id.cancel_order_btn_confirm)).checkedPerformClick();
        // Confirming with a reason opens a second warning dialog. The cancel is sent only after
        // its confirm button is pressed.
        await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((View) ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_confirm)).checkedPerformClick();

        await(() -> "撤单成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The stored order is read straight from the server, so the check does not depend on what
        // the app cached.
        JsonObject stored = call("/api/v1/order/query-order?orderId=" + orderId + "&queryAll=false", null);
        assertEquals(OrderStatusEnum.CANCELED.getStatus().intValue(),
                GsonUtil.json2T(stored.get("data").toString(), OrderTO.class).getOrder().getBase().getStatus());
        // The role manager is shared through getInstance(). Removing account 7's roles and
        // reloading keeps the cancel permission from carrying into later tests.
        roles.setAccountRoles(Collections.emptyMap());
        RolePermissionManager.getInstance().loadConfig(roles);
    }

    @Test
    public void anOrderWithAPaymentIsNotCancelled() throws Exception {
        String orderId = orderAt(105L, true);
        // queryAll=true returns the full order, so the order saved back below keeps everything the
        // server has for it.
        Order order = GsonUtil.json2T(call("/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null)
                .get("data").toString(), OrderTO.class).getOrder();
        OrderPay cash = new OrderPay();
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        // A single cash payment with status PAID and amount 1000 is enough to give the order an
        // existing payment.
        cash.setPayed(1000L);
        order.setPays(new ArrayList<>(Collections.singletonList(cash)));
        // The whole order is saved back with the new pay list, on the server's offline-pay path.
        // Code 0 means the server stored the payment.
        JsonObject paid = call("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        List<OrderOperateResult> results = new ArrayList<>();
        ServiceLocator.getService(IOrderCommonService.class).loadOrderDetail(orderId).subscribe(results::add, e -> { });

        // The refusal shows as a CommonDialog, checked by its message. The result arrives only
        // after that dialog is dismissed.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该订单已有支付，不能撤单", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.widget_common_dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_confirm).performClick();
        await(() -> !results.isEmpty());
        assertFalse(results.get(0).isSuccess());
        // The cancel dialog's fragment tag must never have been added.
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("TAG_CANCEL_ORDER"));
    }

    /** 画出桌台列表，取这张桌的格子（列表末尾另有一个页脚） */
    private static View findCell(RecyclerView grid, String tableName) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 1600);
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            if (name != null && tableName.contentEquals(name.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * A depth-first search in which a view is checked before its children. It returns the first
     * TextView whose text equals the given text exactly. contentEquals also compares styled
     * CharSequence text correctly.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 本地服务上这张单的（唯一一道）菜是否已起 */
    private static boolean servingAt(String orderId) throws Exception {
        // Reads only the first goods entry. Orders made by orderAt hold exactly one.
        JsonObject stored = call("/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null);
        return GsonUtil.json2T(stored.get("data").toString(), OrderTO.class).getOrder().getGoods().get(0).isIsServing();
    }

    /**
     * Runs up to 1200 rounds. Each round moves the main looper 100 ms forward and sleeps 25 ms of
     * real time, which lets the server threads progress. A condition that never becomes true fails
     * after about 30 s of sleeping. The last check runs the condition once more, so a condition
     * that becomes true at the final moment still passes.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** 桌台开台 2 位，主收银点下一份宫保鸡丁（serving 为 false 时等叫）；返回订单 id */
    private static String orderAt(long tableId, boolean serving) throws Exception {
        // The table is opened for 2 guests. The order id comes back in data.orderId. The opened
        // order is then read in full, so the dish can be attached to the server's own order
        // object.
        JsonObject open = call("/api/v1/order-tables/open", "{\"tableId\":" + tableId + ",\"customerCount\":2}");
        assertEquals(open.toString(), 0, open.get("code").getAsInt());
        String orderId = open.getAsJsonObject("data").get("orderId").getAsString();
        OrderTO orderTO = GsonUtil.json2T(call("/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null)
                .get("data").toString(), OrderTO.class);
        OrderGoods goods = new OrderGoods();
        // no and parentNo are both "g" plus the table id; for table 103 this is "g103", the value
        // the serve test sends back from the picker.
        goods.setNo("g" + tableId);
        goods.setParentNo("g" + tableId);
        goods.setSpuId(110L);
        goods.setSkuId(11L);
        goods.setName("宫保鸡丁");
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        // The count is 1, so the unit price, the actual price and both totals are all 2800.
        goods.setPrice(2800L);
        goods.setActualPrice(2800L);
        goods.setCount(1);
        goods.setSpuCount(1);
        goods.setTotalPrice(2800L);
        goods.setOriginalTotalPrice(2800L);
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        // Decides whether the dish is created already served (true) or waiting to be called
        // (false).
        goods.setIsServing(serving);
        orderTO.getOrder().setGoods(new ArrayList<>(Collections.singletonList(goods)));
        JsonObject ordered = call("/api/v1/orders/dinner/ordering", GsonUtil.t2Json(orderTO));
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        return orderId;
    }

    /**
     * The SQL goes through the server's monitor endpoint as a URL-encoded GET parameter. Success
     * is judged by the raw answer text containing "success"; the answer is not parsed as JSON.
     */
    private static void runSql(String module, String sql) throws Exception {
        String answer = callRaw("GET", "/api/monitor/db/run-sql?module=" + module + "&sql="
                + URLEncoder.encode(sql, "UTF-8"), null);
        assertTrue(answer, answer.contains("success"));
    }

    /** body 为 null 时 GET，否则 POST */
    private static JsonObject call(String path, String body) throws Exception {
        // A null body gives a GET, and any other body, even "", gives a POST. An answer that is
        // not a JSON object throws here.
        return new JsonParser().parse(callRaw(body == null ? "GET" : "POST", path, body)).getAsJsonObject();
    }

    /** 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文 */
    private static String callRaw(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        // Sent as UTF-8 only when there is a body. An empty body still sets output and writes zero
        // bytes.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws from getInputStream on an HTTP error status. An error response
        // therefore fails the test instead of being returned as text.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
