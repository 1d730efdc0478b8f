/*
 * Drives the pad table page end to end under Robolectric against a local server running in this
 * process on a loopback port. Class setup picks a free port, points the app's lsApi client at it,
 * starts the server, seeds one area and five tables through the run-sql endpoint, and logs in as
 * the master cashier. Each test first builds server state through the same HTTP API (open, order,
 * pay, cross off), then hosts PadTableMainFragment in a bare activity and clicks cells, action
 * sheets and dialogs. Results are checked through toasts, the table model, order queries or the
 * order database, and await polls while advancing the main looper. All tests share one server and
 * database, so each test uses its own table, A1 to A5.
 */
package com.sankuai.ng.pad.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.dialog.ChoiceDialog;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.mobile.table.bean.TableLockConfig;
import com.sankuai.ng.mobile.table.open.WaiterOpenFragment;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.datasource.DataSourceContext;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 桌台页催菜：本进程里起在 127.0.0.1 的本项目本地服务上，大厅 A1 已下单宫保鸡丁、可乐两杯；服务员在桌台页长按 A1，
 * 操作单里点“催菜”（订单公共服务 OrderCommonService 由 ServiceLocator 找到）：应用向本地服务按订单号取订单，
 * 列出可催的菜，选宫保鸡丁、确认后经 POST /api/v1/order/goods/urge 催菜，提示“催菜成功”，本地服务记下这道菜的催菜日志；
 * A2 的菜已全部划掉时没有可催的菜，弹框告诉店员，不发催菜请求
 * 清台：A3 的单已付清结账、桌台待清台，桌台页点 A3 弹出“A3确认清台？”，确认后本地服务清台，提示“清台成功”，A3 空出。
 * 开台：点空闲的 A4 弹出开台框，输入 3 位确定，本地服务为 A4 开台，桌台页接着经路由打开 A4（3 位）的点餐页
 * 锁台：门店为手动锁台，A5 已下单，长按 A5 点“锁台”，本地服务的订单与桌台记下锁台人（员工 7）；再长按点“解锁”，锁台人去掉
 */
@RunWith(RobolectricTestRunner.class)
public class PadTableUrgeTest {

    /**
     * Set once in class setup and read later, both by the app's lsApi provider and by callRaw, so
     * both reach the same server.
     */
    private static int lsPort;

    /**
     * Its root holds the server's data directory (the -fp argument), which JUnit deletes after the
     * class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started in class setup and stopped in stopTheServer, so every test talks to this one
     * instance and its accumulated data.
     */
    private static HttpServer server;

    /**
     * 应用创建前登记 lsApi：本机本地服务的端口，登录后的门店 9、员工 7、设备 3、设备类型 PAD；整个测试类用一个本地服务，
     * 门店的大厅 A1–A4 经 run-sql 写入，主收银登录
     */
    @BeforeClass
    public static void startTheStoresLocalServer() throws Exception {
        // Binding port 0 lets the OS choose a free port; the probe reads it and stops, which frees
        // the port for the real server to bind.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        // getHost builds the URL from lsPort at call time, so the app sends its requests to the
        // probed port.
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
                // The app's requests send dt 32, while callRaw sends dt 1, so the page and the
                // test's own setup calls reach the server with different device types.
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
        StartCommand command = new StartCommand();
        // The server's files go under tmp/ls; the -env and -test flags are passed through to
        // StartCommand unchanged.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        // The context is installed and MasterPosContext reset before HttpServer is built from that
        // context.
        HostContext.set(context);
        MasterPosContext.reset();
        // The web port must be set before the server starts, so that it listens where the probe
        // found a free port.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // Listeners whose name ends in .PushContextListener are dropped from the configuration
        // before the server is built, so the server starts without them.
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        // The area row goes in first because every table row below refers to AREA_ID 1. All rows
        // use POI_ID 9, the same store as the p header.
        runSql("Table", "INSERT INTO AREA (AREA_ID, NAME, POI_ID) VALUES (1, '大厅', 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (101, 1, 'A1', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (102, 1, 'A2', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (103, 1, 'A3', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (104, 1, 'A4', 4, 9)");
        runSql("Table", "INSERT INTO TABLE_INFO (TABLE_ID, AREA_ID, NAME, SEATS, POI_ID) VALUES (105, 1, 'A5', 4, 9)");
        // ACCOUNT_ID 7 matches the a header and setAccountId(7). The login below sends the same
        // merchant number, login and password strings as this row.
        runSql("Account", "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)");
        JsonObject master = call("POST", "/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        // The whole response is the assertion message, so a failed login shows the server's body.
        assertEquals(master.toString(), 0, master.get("code").getAsInt());
    }

    @AfterClass
    public static void stopTheServer() {
        server.stop();
    }

    /** 应用已启动、经营配置已同步，服务员管理全部桌台 */
    @Before
    public void started() {
        // Runs for each test against the Robolectric application, before any page is built.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // An empty BusinessConfig3 from the builder, so the tests rely on its defaults.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Binds the app's main scheduler to the Robolectric main looper thread; stop() clears it
        // again after each test.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
        // blockingFirst must yield true. The 30-second timeout makes a stalled bind fail the test
        // with an error instead of hanging.
        assertTrue(TableModelImpl.INSTANCE.bindWaiterAllTables().timeout(30, TimeUnit.SECONDS).blockingFirst());
    }

    @After
    public void stop() {
        // The null scheduler and -1 thread id undo the binding made in started().
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theWaiterUrgesAnOrderedDishFromTheTablePage() throws Exception {
        // Table 101 is A1. The total is 2800×1 + 600×2 = 4000, which the cell shows as "40".
        String orderId = orderAt(101L, dish("g1", 11L, "宫保鸡丁", 2800L, 1), dish("g2", 22L, "可乐", 600L, 2));

        // 桌台页上 A1 显示已下单：格子上是待付的 40 元
        assertEquals("40", actOnTheTablePage("A1", "催菜"));
        ChoiceDialog<?> choice = awaitDialog(ChoiceDialog.class);
        RecyclerView rows = choice.findViewById(R.id.widget_choice_dialog_list);
        // Measuring and laying out binds the rows, so findViewHolderForAdapterPosition can return
        // their holders.
        layOut(rows);
        List<String> shown = new ArrayList<>();
        View kungPao = null;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Assumes each row's item view is itself a TextView whose text is the label that gets
            // checked.
            TextView row = (TextView) rows.findViewHolderForAdapterPosition(i).itemView;
            shown.add(row.getText().toString());
            if (row.getText().toString().equals("宫保鸡丁")) {
                kungPao = row;
            }
        }
        // Sorting makes the check independent of the order the adapter lists the dishes in.
        Collections.sort(shown);
        // 份数两份以上的菜带上份数
        assertEquals("[可乐（2份）, 宫保鸡丁]", shown.toString());
        // The row is selected first, then the dialog is confirmed, and only then does the second,
        // yes/no dialog appear.
        kungPao.performClick();
        choice.findViewById(R.id.widget_choice_dialog_confirm).performClick();
        CommonDialog confirm = awaitDialog(CommonDialog.class);
        assertEquals("确定催菜吗？", ((TextView) confirm.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        confirm.findViewById(R.id.widget_common_dialog_confirm).performClick();

        await(() -> "催菜成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Only g1 was selected, so g2 must not appear among the logged targets.
        assertEquals(Collections.singletonList("g1"), urgeLogTargets(orderId));
    }

    @Test
    public void withEveryDishCrossedOffThereIsNothingToUrge() throws Exception {
        String orderId = orderAt(102L, dish("g3", 11L, "宫保鸡丁", 2800L, 1));
        // Uses the order's current version, an empty string for the third argument, and one
        // GoodsOperateTO for g3 with count 1, its whole quantity.
        GoodsOperateReq lined = new GoodsOperateReq(orderId, version(orderId), "",
                Collections.singletonList(new GoodsOperateTO(false, "g3", 1)));
        JsonObject crossedOff = call("POST", "/api/v1/order/goods/lined", GsonUtil.t2Json(lined));
        assertEquals(crossedOff.toString(), 0, crossedOff.get("code").getAsInt());

        actOnTheTablePage("A2", "催菜");
        CommonDialog told = awaitDialog(CommonDialog.class);
        assertEquals("该桌台没有可催菜的菜品", ((TextView) told.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        // An empty log shows that no urge was recorded for the order.
        assertEquals(Collections.emptyList(), urgeLogTargets(orderId));
    }

    @Test
    public void aSettledTableIsClearedFromTheTablePage() throws Exception {
        String orderId = orderAt(103L, dish("g5", 11L, "宫保鸡丁", 2800L, 1));
        // The cash amount, 2800, equals the single dish's total of 2800 × 1.
        JsonObject paid = call("POST", "/api/v1/order/pay/save-offline", "{\"order\":{\"orderId\":\"" + orderId
                + "\",\"orderVersion\":" + version(orderId) + ",\"pays\":[{\"payType\":1,\"payTypeName\":\"现金\","
                + "\"type\":1,\"status\":300,\"payed\":2800}]}}");
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        // The version is read again here, not reused from the pay request, so checkout carries the
        // order's version at this moment.
        JsonObject settled = call("POST", "/api/v1/orders/dinner/checkout", "{\"order\":{\"orderId\":\"" + orderId
                + "\",\"orderVersion\":" + version(orderId) + ",\"base\":{}}}");
        assertEquals(settled.toString(), 0, settled.get("code").getAsInt());
        // The page should show A3 as waiting to be cleared only after the server has moved the
        // table to PAY.
        await(() -> statusOf("A3") == TableShowStatus.PAY);

        // Builds the page inline rather than through actOnTheTablePage, because clearing starts
        // from a short click, not a long press.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadTableMainFragment tables = new PadTableMainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tables).commitNow();
        RecyclerView grid = ((com.sankuai.ng.mobile.table.base.TableRecyclerView)
                tables.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        await(() -> findCell(grid, "A3") != null);
        findCell(grid, "A3").performClick();
        CommonDialog confirm = awaitDialog(CommonDialog.class);
        assertEquals("A3确认清台？", ((TextView) confirm.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        confirm.findViewById(R.id.widget_common_dialog_confirm).performClick();

        await(() -> "清台成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Read from the table model after the toast, so the server-side change is checked as well
        // as the message.
        assertEquals(TableShowStatus.FREE, statusOf("A3"));
    }

    @Test
    public void aTapOnAFreeTableOpensItForTheTypedGuestsAndItsMenuFollows() throws Exception {
        // 服务员（角色 7）有开台权限，员工 7 是服务员
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson("{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
                + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
                + "\"permissions\":[{\"id\":90006,\"name\":\"开台\",\"itemIds\":[206]}],"
                + "\"items\":[{\"code\":206,\"name\":\"开台\"}],"
                + "\"itemRoles\":{\"206\":[7]},"
                + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}", ConfigRespThrift.class).getConfigsTO());
        // The permission config above is applied before the page is built.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadTableMainFragment tables = new PadTableMainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tables).commitNow();
        RecyclerView grid = ((com.sankuai.ng.mobile.table.base.TableRecyclerView)
                tables.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        await(() -> findCell(grid, "A4") != null);
        findCell(grid, "A4").performClick();
        // The open-table form is a child fragment found by its tag; it is waited for because it
        // appears asynchronously after the click.
        await(() -> tables.getChildFragmentManager().findFragmentByTag("WaiterOpenFragment") != null);
        WaiterOpenFragment open = (WaiterOpenFragment) tables.getChildFragmentManager().findFragmentByTag("WaiterOpenFragment");
        // The key tagged "3" enters the guest count, and commit submits it.
        open.getView().findViewWithTag("3").performClick();
        open.getView().findViewById(R.id.commit).performClick();

        // peek waits without consuming; getNextStartedActivity then takes the intent for the
        // checks.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The menu activity gets the opened table under the "tableTO" extra, with the typed count
        // of 3 instead of the default 2 used by orderAt.
        TableTO opened = (TableTO) menu.getSerializableExtra("tableTO");
        assertEquals("A4", opened.getName());
        assertEquals(3, opened.getCustomCount());
        // The server's state must also be OPEN, not just the intent built by the page.
        assertEquals(TableShowStatus.OPEN, statusOf("A4"));
    }

    @Test
    public void aTableIsLockedAndUnlockedFromTheTablePage() throws Exception {
        // Manual locking is configured and synced before the permission is applied and before the
        // order exists.
        manualLockConfigured();
        // 服务员（角色 7）有锁台权限
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson("{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
                + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
                + "\"permissions\":[{\"id\":90004,\"name\":\"锁台\",\"itemIds\":[204]}],"
                + "\"items\":[{\"code\":204,\"name\":\"锁台\"}],"
                + "\"itemRoles\":{\"204\":[7]},"
                + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}", ConfigRespThrift.class).getConfigsTO());
        String orderId = orderAt(105L, dish("g6", 11L, "宫保鸡丁", 2800L, 1));

        actOnTheTablePage("A5", "锁台");
        await(() -> "桌台已锁台，除您和管理员外的其他账号无法操作该桌台".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(7, lockOperatorOf(orderId));
        // The lock holder is checked in two places: the order head from the server, and the table
        // as the page's model sees it.
        assertEquals(7, tableNamed("A5").getLockOperatorId());

        actOnTheTablePage("A5", "解锁");
        await(() -> "桌台已解锁".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After unlocking, both sources report 0 as the lock operator.
        assertEquals(0, lockOperatorOf(orderId));
        assertEquals(0, tableNamed("A5").getLockOperatorId());
    }

    /** 门店在本地服务的经营设置里设为手动锁台，应用经连接后的配置同步取到 */
    private static void manualLockConfigured() throws Exception {
        // The content JSON carries lockTableType from TableLockConfig.MANUAL_LOCK_TABLE's code; CV
        // 1, UPDATE_TIME 0 and POI_ID 9 fill the remaining columns.
        runSql("Config", "INSERT INTO CASHIER_CONFIG (MODULE, CONTENT, CV, UPDATE_TIME, POI_ID) VALUES ('posBusinessSetting', '"
                + "{\"lockTableSetting\":{\"lockTableType\":" + TableLockConfig.MANUAL_LOCK_TABLE.getCode()
                + "}}', 1, 0, 9)");
        // toList().blockingGet() waits until the sync stream completes, so the setting is in place
        // before the page is built.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
    }

    /** 本地服务应答的订单头上的锁台人 */
    private static int lockOperatorOf(String orderId) throws Exception {
        JsonObject query = call("GET", "/api/v1/order/query-order?orderId=" + orderId + "&queryAll=false", null);
        // Reads the data object as an OrderTO and returns getLockOperatorId from its base.
        return GsonUtil.json2T(query.get("data").toString(), OrderTO.class).getOrder().getBase().getLockOperatorId();
    }

    /** 桌台页取到的这张桌的状态 */
    private static TableShowStatus statusOf(String tableName) {
        return tableNamed(tableName).getStatus();
    }

    /** 桌台页取到的这张桌 */
    private static TableTO tableNamed(String tableName) {
        // An empty area key is passed, and every area returned is scanned for a name match.
        for (AreaVO area : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS).blockingFirst()) {
            for (TableTO table : area.getTableTOList()) {
                if (tableName.equals(table.getName())) {
                    return table;
                }
            }
        }
        // No match returns null, in which case statusOf throws NullPointerException.
        return null;
    }

    /** 桌台页列出桌台后长按这张桌，在弹出的操作单里点这一项；返回这张桌的格子上显示的状态 */
    private String actOnTheTablePage(String tableName, String action) throws Exception {
        // Each call builds a fresh activity and page, so earlier tests' fragments play no part.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadTableMainFragment tables = new PadTableMainFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tables).commitNow();
        RecyclerView grid = ((com.sankuai.ng.mobile.table.base.TableRecyclerView)
                tables.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        await(() -> findCell(grid, tableName) != null);
        View cell = findCell(grid, tableName);
        // The status text is read before the long press, so it shows the cell as it was listed.
        String status = ((TextView) cell.findViewById(R.id.tv_status)).getText().toString();
        cell.performLongClick();
        // Both the fragment and its view must exist, because findText walks the view.
        await(() -> tables.getChildFragmentManager().findFragmentByTag("table_operation_dialog") != null
                && tables.getChildFragmentManager().findFragmentByTag("table_operation_dialog").getView() != null);
        Fragment sheet = tables.getChildFragmentManager().findFragmentByTag("table_operation_dialog");
        // If the action text is not found, findText returns null and this line throws
        // NullPointerException.
        findText(sheet.getView(), action).performClick();
        return status;
    }

    /** 画出桌台列表，取这张桌的格子（列表末尾另有一个页脚） */
    private static View findCell(RecyclerView grid, String tableName) {
        layOut(grid);
        // The last adapter position is skipped as the footer. A position without a bound holder,
        // such as one outside the laid-out area, is passed over.
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            // contentEquals compares against any CharSequence, so styled text still matches by its
            // characters.
            if (name != null && tableName.contentEquals(name.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Depth-first, parent before children; returns the first TextView whose text equals the string
     * exactly, and returns null if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layOut(View view) {
        // A fixed 1200×1600 exact size lets a view under test lay out and bind its children
        // without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1200, 1600);
    }

    private static <T extends Dialog> T awaitDialog(Class<T> type) throws Exception {
        // Matches only when the latest dialog is of the requested type and showing; an earlier
        // dialog of that type does not count.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void await(BooleanSupplier done) throws Exception {
        // At most 1200 rounds, each advancing the main looper by 100 ms and sleeping 25 ms, which
        // is about 30 s of real sleep and 120 s of looper time.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        // A final check after the loop turns a timeout into an assertion failure.
        assertTrue(done.getAsBoolean());
    }

    /** 桌台开台 2 位，主收银把这些菜下单；返回订单 id */
    private static String orderAt(long tableId, OrderGoods... dishes) throws Exception {
        // Opens the table for 2 guests; the new order id comes back under data.orderId.
        JsonObject open = call("POST", "/api/v1/order-tables/open", "{\"tableId\":" + tableId + ",\"customerCount\":2}");
        assertEquals(open.toString(), 0, open.get("code").getAsInt());
        String orderId = open.getAsJsonObject("data").get("orderId").getAsString();
        // queryAll=true returns the full order, which is sent back with only its goods replaced.
        JsonObject query = call("GET", "/api/v1/order/query-order?orderId=" + orderId + "&queryAll=true", null);
        OrderTO orderTO = GsonUtil.json2T(query.get("data").toString(), OrderTO.class);
        orderTO.getOrder().setGoods(new ArrayList<>(Arrays.asList(dishes)));
        JsonObject ordered = call("POST", "/api/v1/orders/dinner/ordering", GsonUtil.t2Json(orderTO));
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        // 桌台状态由本地服务的订单事件异步改为已下单
        await(() -> {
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

    private static int version(String orderId) throws Exception {
        // queryAll=false is enough here, since only the header version is read.
        JsonObject query = call("GET", "/api/v1/order/query-order?orderId=" + orderId + "&queryAll=false", null);
        return GsonUtil.json2T(query.get("data").toString(), OrderTO.class).getOrder().getOrderVersion();
    }

    /** 主收银点的一道即起的普通菜（暂存状态） */
    private static OrderGoods dish(String no, long skuId, String name, long price, int count) {
        // A worked example: dish("g2", 22, "可乐", 600, 2) gives spu 220 and totals of 1200.
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        // The parent number equals the dish's own number.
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
        // Starts in TEMP status, with isServing set to true.
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        goods.setIsServing(true);
        return goods;
    }

    /** 本地服务记下的该订单催菜日志的菜品号 */
    private static List<String> urgeLogTargets(String orderId) throws Exception {
        List<String> targets = new ArrayList<>();
        // Queries the server's Order data source over JDBC directly, bypassing the HTTP API.
        Connection connection = ((JdbcConnectionSource) DataSourceContext.getDataSourceBean("Order")).getSqlConnection();
        try (PreparedStatement statement = connection.prepareStatement(
                "SELECT TARGET_ID FROM ORDER_LOG WHERE ORDER_ID = ? AND TYPE = 304")) {
            // The order id is bound as a parameter; one target id is returned per matching log
            // row, in result order.
            statement.setString(1, orderId);
            try (ResultSet rows = statement.executeQuery()) {
                while (rows.next()) {
                    targets.add(rows.getString(1));
                }
            }
        }
        return targets;
    }

    private static void runSql(String module, String sql) throws Exception {
        // The SQL is URL-encoded as UTF-8, so quotes, spaces and the Chinese text travel intact in
        // the query string.
        String answer = callRaw("GET", "/api/monitor/db/run-sql?module=" + module + "&sql="
                + URLEncoder.encode(sql, "UTF-8"), null);
        // The endpoint's answer is plain text, so success is judged by the word "success"
        // appearing in it, with the answer as the failure message.
        assertTrue(answer, answer.contains("success"));
    }

    private static JsonObject call(String method, String path, String body) throws Exception {
        // Expects the body to be a JSON object; any other JSON shape throws.
        return new JsonParser().parse(callRaw(method, path, body)).getAsJsonObject();
    }

    /** 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文 */
    private static String callRaw(String method, String path, String body) throws Exception {
        // Each call opens a new connection to the probed port.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        // dt is 1 here, unlike the 32 the app sends.
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        // A body is written only when one is given; GET calls pass null.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For an HTTP error status, getInputStream throws IOException, so such a call fails the
        // test.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // Decodes the collected bytes as UTF-8.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
