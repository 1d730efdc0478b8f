/*
 * 批量选菜页（/shopping/batch）经订单公共服务的“催起”打开，对本进程里起在 127.0.0.1 的本项目本地服务：
 * A1 下了三道等叫的菜；“催起”把可催起的菜交给选菜页，页上点选两道、确认，选中的菜品号按服务读结果的方式交回，
 * 经 POST /api/v1/order/goods/serve 起菜：本地服务上这两道已起，第三道仍等叫。
 * 平板桌台页的长按操作单在这一位给的是“催菜”（PadTableMainFragment 覆盖了 addDialogActions），没有“催起”入口，
 * 所以如手机桌台页的“催起”（TableMainFragment.showUrgeGoodsDialog）一样经订单公共服务打开。
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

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
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Robolectric runs the app side, while a full local HttpServer runs in the same JVM and is shared
 * by all tests in the class.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectGoodsActivityTest {

    private static int lsPort;

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static HttpServer server;

    /** 应用的 lsApi 指向本机本地服务（门店 9、员工 7、设备 3、PAD）；门店的大厅 A1、A2 经 run-sql 写入，主收银登录 */
    @BeforeClass
    public static void startTheStoresLocalServer() throws Exception {
        // A throwaway Jetty server bound to port 0 lets the OS pick a free port. The port is read
        // and the probe stopped, so the local server can listen on it.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        // The app side identifies as device type 32. Direct calls in callRaw use device type 1 for
        // the same device and account.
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

            /** 同应用的网络配置，每个请求带上门店与服务员（桌台页按服务员取桌台） */
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("poiId", "9");
                params.put("waiterId", "7");
                return params;
            }
        }));
        // JCommander parses a data path under the temp folder, env 1 and the test flag into a
        // StartCommand, from which the HostContext is built.
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        // The context is set and MasterPosContext reset before the HttpServer is built, so the
        // server starts from this context.
        HostContext.set(context);
        MasterPosContext.reset();
        // The web port is set to lsPort, so the server listens where the app's provider points.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // Listeners whose name ends with ".PushContextListener" are removed from the web config
        // before the server is built and started.
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // The run-sql endpoint inserts area 1 and tables 101 to 105 (A1 to A5) into the Table
        // module. Each call must answer with text containing "success".
        runSql("Table", "INSERT INTO AREA (AREA_ID, NAME, POI_ID) VALUES (1, '大厅', 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (101, 1, 'A1', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (102, 1, 'A2', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (103, 1, 'A3', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (104, 1, 'A4', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (105, 1, 'A5', 4, 9)");
        // An offline account with id 7 under merchant m9 matches the "a" header that both the app
        // and callRaw send.
        runSql("Account", "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)");
        // The master device logs in with loginType 1. On a nonzero code, the whole answer is the
        // failure message.
        JsonObject master = call("/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        assertEquals(master.toString(), 0, master.get("code").getAsInt());
    }

    @AfterClass
    public static void stopTheServer() {
        // Besides stopping the server, the main-thread scheduler installed in @Before is cleared,
        // so no other test class inherits it.
        server.stop();
        Schedulers.setMainThread(null, -1);
    }

    private FragmentActivity page;

    /** 应用已启动、经营配置已同步；最上面有一个页面（操作的加载框、选菜页从它打开） */
    @Before
    public void started() {
        // Each test reruns the app's deferred start and then installs an empty business config and
        // shop 9, account 7.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Scheduler output for the main thread goes to Robolectric's main looper, which await()
        // drains.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
        // The page is built last, after initialisation, so the urge flow finds it as the page to
        // open from.
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void twoDishesPickedOnTheBatchPageAreFired() throws Exception {
        // Table 101 is A1; its order holds g0, g1 and g2, all waiting.
        String orderId = orderAt(101L);
        List<OrderOperateResult> results = new ArrayList<>();
        // Errors are swallowed, so a failure shows as results staying empty and await() timing
        // out.
        ServiceLocator.getService(IOrderCommonService.class).loadOrderHistory(orderId).subscribe(results::add, e -> { });

        // The result-listening fragment on page signals that the batch page has been started for a
        // result from it.
        await(() -> page.getSupportFragmentManager().findFragmentByTag("ListenActivityResultFragment") != null);
        Intent opened = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SelectGoodsActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the batch page is
        // built from the captured intent.
        SelectGoodsActivity batch = Robolectric.buildActivity(SelectGoodsActivity.class, opened).setup().get();
        RecyclerView list = batch.findViewById(R.id.goods_list);
        // A RecyclerView creates row views only when measured and laid out; without this,
        // getChildCount() would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // All three waiting dishes are listed, and confirm stays disabled while nothing is picked.
        assertEquals(3, list.getChildCount());
        TextView confirm = batch.findViewById(R.id.confirm_btn);
        assertFalse(confirm.isEnabled());
        List<String> picked = new ArrayList<>();
        // The first two rows are picked. Each row's dish number comes from its title before the
        // click, so picked keeps click order.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            picked.add(rowNo(((TextView) row.findViewById(R.id.goods_title)).getText().toString()));
            shadowOf(row).checkedPerformClick();
        }
        assertTrue(((TextView) batch.findViewById(R.id.select_count_text)).getText().toString().contains("2"));
        shadowOf(confirm).checkedPerformClick();

        // Confirming finishes the page with RESULT_OK and returns exactly the picked numbers, in
        // order, under "result_select_list".
        assertTrue(batch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
        Intent result = shadowOf(batch).getResultIntent();
        assertEquals(picked, result.getStringArrayListExtra("result_select_list"));
        // Hands the result back to page as the system would deliver it, which lets the urge
        // operation go on and send the serve request.
        shadowOf(page).receiveResult(opened, Activity.RESULT_OK, result);

        await(() -> !results.isEmpty());
        assertTrue(results.get(0).isSuccess());
        Map<String, Boolean> serving = servingAt(orderId);
        // For each dish on the server, the serving flag must equal whether it was picked: two are
        // true and the third is false.
        for (String no : serving.keySet()) {
            assertEquals(no, picked.contains(no), serving.get(no));
        }
    }

    @Test
    public void aBatchPageOpenedWithNoDishesClosesItself() {
        // An empty goods_list extra makes the page finish already during setup.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), SelectGoodsActivity.class)
                .putParcelableArrayListExtra("goods_list", new ArrayList<>());
        SelectGoodsActivity batch = Robolectric.buildActivity(SelectGoodsActivity.class, empty).setup().get();
        assertTrue(batch.isFinishing());
    }

    /** 行上显示的菜名对应的菜品号 */
    private static String rowNo(String title) {
        // Maps a title prefix to the dish number that orderAt gave it. Any other title, such as
        // rice, falls to "g2".
        return title.startsWith("宫保鸡丁") ? "g0" : title.startsWith("鱼香肉丝") ? "g1" : "g2";
    }

    /**
     * Each round advances the main looper by 100 ms and sleeps 25 ms of real time, so server and
     * network threads can progress. 1200 rounds allow about 30 seconds of sleep before the final
     * assert.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** 桌台开台 2 位，主收银点下宫保鸡丁、鱼香肉丝、米饭三道等叫的菜；返回订单 id */
    private static String orderAt(long tableId) throws Exception {
        // The table is opened for 2 guests through a direct call as the master device, not through
        // the app.
        JsonObject open = call("/api/v1/order-tables/open", "{\"tableId\":" + tableId + ",\"customerCount\":2}");
        assertEquals(open.toString(), 0, open.get("code").getAsInt());
        String orderId = open.getAsJsonObject("data").get("orderId").getAsString();
        // The freshly opened order is fetched in full, so the ordering call below posts it back
        // with only its goods list replaced.
        OrderTO orderTO = GsonUtil.json2T(call("/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null)
                .get("data").toString(), OrderTO.class);
        List<OrderGoods> dishes = new ArrayList<>();
        String[] names = {"宫保鸡丁", "鱼香肉丝", "米饭"};
        for (int i = 0; i < names.length; i++) {
            OrderGoods goods = new OrderGoods();
            // Dish i gets number and parent number "g"+i, spu 110+i and sku 11+i; for example, the
            // second dish is g1, spu 111, sku 12.
            goods.setNo("g" + i);
            goods.setParentNo("g" + i);
            goods.setSpuId(110L + i);
            goods.setSkuId(11L + i);
            goods.setName(names[i]);
            goods.setType(GoodsTypeEnum.NORMAL.getType());
            goods.setPrice(2800L);
            goods.setActualPrice(2800L);
            goods.setCount(1);
            goods.setSpuCount(1);
            goods.setTotalPrice(2800L);
            goods.setOriginalTotalPrice(2800L);
            // TEMP status with isServing false leaves each dish waiting, which is what the urge
            // flow offers and serve later flips.
            goods.setStatus(GoodsStatusEnum.TEMP.getType());
            goods.setIsServing(false);
            dishes.add(goods);
        }
        orderTO.getOrder().setGoods(dishes);
        JsonObject ordered = call("/api/v1/orders/dinner/ordering", GsonUtil.t2Json(orderTO));
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        return orderId;
    }

    /** 本地服务上订单各菜（按菜品号）是否已起 */
    private static Map<String, Boolean> servingAt(String orderId) throws Exception {
        // Re-queries the order after the serve and maps each dish number to its isServing flag.
        JsonObject stored = call("/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null);
        Map<String, Boolean> serving = new HashMap<>();
        for (OrderGoods goods : GsonUtil.json2T(stored.get("data").toString(), OrderTO.class).getOrder().getGoods()) {
            serving.put(goods.getNo(), goods.isIsServing());
        }
        return serving;
    }

    private static void runSql(String module, String sql) throws Exception {
        // The SQL is URL-encoded as UTF-8 into the query string; the raw answer doubles as the
        // failure message.
        String answer = callRaw("GET", "/api/monitor/db/run-sql?module=" + module + "&sql="
                + URLEncoder.encode(sql, "UTF-8"), null);
        assertTrue(answer, answer.contains("success"));
    }

    /** body 为 null 时 GET，否则 POST */
    private static JsonObject call(String path, String body) throws Exception {
        // The answer is parsed as a JSON object, so a non-object body fails here.
        return new JsonParser().parse(callRaw(body == null ? "GET" : "POST", path, body)).getAsJsonObject();
    }

    /** 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文 */
    private static String callRaw(String method, String path, String body) throws Exception {
        // Requests go straight to the local server as the master device (type 1), bypassing the
        // app's ApiClient.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        // A body is sent only for POST; setDoOutput must come before getOutputStream.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection's getInputStream throws for error statuses of 400 and above, so such
        // answers fail the calling test with an exception.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4 KB chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
