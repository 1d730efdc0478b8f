/*
 * Runs the pad's login flow end to end under Robolectric against two servers on 127.0.0.1. CLOUD
 * holds three accounts and two shops, and the local server is started per test on a port picked in
 * registerServers. submit presses the login form, and awaitConnectScreen and polling loops wait
 * for started activities while idling the main looper. launch themes and sets up each screen.
 * connectThePadWithTheMasterLoggedIn seeds tables, an offline account and a quota, logs the master
 * in and brings the pad to its home. tearDown undoes the quota and master login, closes the push
 * connection and stops the server.
 */
package com.sankuai.ng.account.waiter.pad.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.cloud.RmsCloudServer;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerActivity;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.forceoff.ForceOffDialog;
import com.sankuai.ng.account.waiter.pad.service.AccountLogoutModuleTest;
import com.sankuai.ng.account.waiter.poi.PoiSelectDialog;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.interceptor.ParamsInterceptor;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.component.home.pad.activity.MainActivity;
import com.sankuai.ng.mobile.table.base.TableRecyclerView;
import com.sankuai.ng.pad.table.PadTableMainFragment;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.WebListener;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.ls.InjectorProvider;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.login.to.UserTO;
import com.sankuai.sjst.rms.ls.odc.msg.WaiterMsgHandler;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 登录页：帐号密码登录经云端（127.0.0.1 上的替身）校验，取到门店后带着登录用户进入连接本地服务的页面；
 * 连接页连的是在本进程里起在 127.0.0.1 的本项目本地服务：主收银还没登录时连接停在本地服务给的拒绝上；主收银登录后
 * 由本地服务按门店买的平板点位决定是否同意。登录后平板连着本地服务的推送（3029）：主收银解绑它时弹出被迫下线，
 * 顾客在它管的桌台呼叫服务员时通知栏有提醒；本地服务停了时首页的请求打开重连的连接页，本地服务回来后重连、回到首页。
 * 帐号属于几个门店时先弹出门店选择，选中的门店用来连接；短帐号表单同样登录；不勾选协议时不发出登录；
 * 密码空着不能登录，密码错时提示代码自己的话
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Accounts and shops are added before start, and the server runs for the whole class until
     * stopCloud.
     */
    private static final RmsCloudServer CLOUD = new RmsCloudServer();
    /**
     * The free port found in registerServers. lsApi, every startLocalServer and callLocalServer
     * all use it, so a restarted server comes back on the same address.
     */
    private static int lsPort;

    /** 本地服务的数据目录：同一进程里各次启动共用（服务的库连接在第一次启动时建立，之后沿用） */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The full listener list as first read. startLocalServer clears and refills the shared list,
     * so without this copy a push listener dropped in one test could not be restored in a later
     * one.
     */
    private static final List<WebListener> ALL_LISTENERS = new ArrayList<>();

    private HttpServer server;

    /**
     * Set only once the master login succeeds; tells tearDown whether there is a quota row and a
     * master session to undo.
     */
    private boolean masterLoggedIn;

    /** connectThePadWithTheMasterLoggedIn 进入的平板首页 */
    private ActivityController<MainActivity> padHome;

    /** 应用启动时也登记 rmsAPI 与 lsApi（同一 key 只认第一次），所以在应用创建前登记：云端替身与本机本地服务的端口 */
    @BeforeClass
    public static void registerServers() throws Exception {
        // waiter01 belongs to one merchant, m9, and waiter02 to both m8 and m9. The short account
        // 01 has shortMerchantNo m9 for the short form.
        RmsCloudServer.Account waiter = new RmsCloudServer.Account();
        waiter.login = "waiter01";
        waiter.password = "pw-123";
        waiter.accountId = 501;
        waiter.name = "小王";
        waiter.merchantNos = Collections.singletonList("m9");
        RmsCloudServer.Shop shop = new RmsCloudServer.Shop();
        shop.merchantNo = "m9";
        shop.poiId = 9;
        shop.poiName = "九号店";
        shop.tenantId = 9;
        RmsCloudServer.Account twoShops = new RmsCloudServer.Account();
        twoShops.login = "waiter02";
        twoShops.password = "pw-2";
        twoShops.accountId = 502;
        twoShops.name = "小李";
        twoShops.merchantNos = Arrays.asList("m8", "m9");
        RmsCloudServer.Shop shop8 = new RmsCloudServer.Shop();
        shop8.merchantNo = "m8";
        shop8.poiId = 8;
        shop8.poiName = "八号店";
        shop8.tenantId = 9;
        RmsCloudServer.Account shortAccount = new RmsCloudServer.Account();
        shortAccount.login = "01";
        shortAccount.password = "8888";
        shortAccount.accountId = 504;
        shortAccount.name = "小钱";
        shortAccount.shortMerchantNo = "m9";
        shortAccount.merchantNos = Collections.singletonList("m9");
        CLOUD.addAccount(waiter).addAccount(twoShops).addAccount(shortAccount).addShop(shop).addShop(shop8);
        // start(0) lets the cloud server pick its own port, which is cut from the returned URL
        // after the last colon; a URL ending in ":40123" gives 40123.
        String url = CLOUD.start(0);
        final int cloudPort = Integer.parseInt(url.substring(url.lastIndexOf(':') + 1));
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // Headers follow ShopInfoManager at request time and are omitted while null, so a
                // first login after clear() carries neither merchantNo nor loginToken.
                if (ShopInfoManager.getInstance().getMerchantNo() != null) {
                    headers.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
                }
                if (ShopInfoManager.getInstance().getLoginToken() != null) {
                    headers.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
                }
                return headers;
            }
        }));

        // Same port probe as for the cloud: Jetty on port 0 gets a free port, and only the number
        // is kept.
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
                // dt 32 matches the deviceType 32 that the local server lists for this pad in
                // master/points.
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
                headers.put("dt", "32");
                return headers;
            }

            /** 公共参数，同应用的 WaiterNetworkProvider：设备、门店与服务员 */
            @Override
            public HashMap<String, String> getParams() {
                // Read at request time, so the deviceId, poiId and waiterId set by the pad's login
                // travel with each call.
                HashMap<String, String> params = new HashMap<>();
                params.put("deviceId", String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
                params.put("poiId", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
                params.put("waiterId", String.valueOf(ShopInfoManager.getInstance().getWaiterId()));
                return params;
            }

            @Override
            public List<Interceptor> getDefaultInterceptors() {
                return Collections.<Interceptor>singletonList(new ParamsInterceptor(this));
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    /** 登录页在闪屏检查过后打开：此前闪屏跑完 secondary 启动任务（其中有偏好存储） */
    @Before
    public void passTheSplash() {
        // Runs again before every test, because each Robolectric test gets a fresh application.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
    }

    @After
    public void tearDown() throws Exception {
        // 主收银的登录存在本地服务的库里，重启后恢复；退出它，别的测试里主收银仍未登录，门店也仍没买平板点位
        if (masterLoggedIn) {
            // The quota row is deleted through the same Control-module run-sql route that inserted
            // it.
            callLocalServer("GET", "/api/monitor/db/run-sql?module=Control&sql="
                    + URLEncoder.encode("DELETE FROM QUOTA_REMAINDER", "UTF-8"), null);
            callLocalServer("POST", "/api/v1/account/logout", "{}");
        }
        // 推送连接随退出登录断开（同 AccountComponent 的退出）；不断开的话本地服务停下后它一直重连，连到下个测试里
        LocalServerPushManager.destroy();
        // Waits up to 80 × 25 ms, about 2 seconds, for the socket to drop. If it is still up, the
        // loop just ends.
        for (int i = 0; i < 80 && LocalServerPushManager.isSocketConnected(); i++) {
            Thread.sleep(25);
        }
        // server stays null in tests that never start one, such as the shop-picker, short-form and
        // agreement tests.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void accountLoginOnTheLoginScreenGoesToTheLocalServersConnectScreen() throws Exception {
        startLocalServer();
        // Clears shop info, so this login starts without a merchant, token or poi left by another
        // test.
        ShopInfoManager.getInstance().clear();

        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        submit(login, "waiter01", "pw-123");

        Intent connect = awaitConnectScreen();
        UserTO user = ConnectLocalServerManager.getInstance().getConnectReq().getUserTO();
        // Poi 9 and m9 come from CLOUD's one shop for waiter01, the only merchant that account
        // has.
        assertEquals(9, user.getPoiId());
        assertEquals("m9", user.getMerchantNo());
        assertEquals("九号店", ShopInfoManager.getInstance().getPoiName());

        ConnectLocalServerActivity screen = launch(Robolectric.buildActivity(ConnectLocalServerActivity.class, connect));
        View retry = screen.findViewById(R.id.view_retry_btn);
        // Up to 1200 × 25 ms, about 30 seconds, idling the main looper each pass so the connect
        // result can reach the views.
        for (int i = 0; i < 1200 && retry.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        // This title and text are the refusal shown while no master is logged in on the local
        // server.
        assertEquals("连接收银服务失败", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请确认主收银已登录", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
    }

    /**
     * 主收银已在本地服务上登录（同 README 的 curl 示例：门店的离线帐号经本地服务的 run-sql 接口写入，主收银登录）：
     * 平板带着本机设备 id 连接；门店没买点餐平板点位时本地服务拒绝，买了一个点位（云端同步来的配额）后重试，
     * 本地服务同意并记下这台平板在线，端上记下设备 id 与登录状态
     */
    @Test
    public void withTheMasterPosLoggedInThePadsConnectIsAccepted() throws Exception {
        startLocalServer();
        connectThePadWithTheMasterLoggedIn();
    }

    /**
     * 登录后平板连着本地服务的推送（127.0.0.1:3029）：主收银解绑这台平板，本地服务收回点位并推来 UNBIND_POINT，
     * 应用启动时登记的帐号处理者收到，弹出被迫下线弹窗
     */
    @Test
    public void theMastersUnbindOfTheLoggedInPadForcesItOff() throws Exception {
        // push=true keeps the push listener, so the server binds 3029 and the pad can hold its
        // push socket.
        startLocalServer(true);
        int deviceId = connectThePadWithTheMasterLoggedIn();
        // Polls up to 800 × 25 ms, about 20 seconds, for the pad's push socket before anything is
        // sent over it.
        for (int i = 0; i < 800 && !LocalServerPushManager.isSocketConnected(); i++) {
            Thread.sleep(25);
        }
        assertTrue(LocalServerPushManager.isSocketConnected());

        // The 32 in the path is the same device type the pad sends in its dt header; a reply
        // containing "code":0 means the unbind was accepted.
        String unbound = callLocalServer("POST", "/api/v1/pos/unbind-point/32?deviceId=" + deviceId, "{}");
        assertTrue(unbound, unbound.contains("\"code\":0"));
        String points = callLocalServer("GET", "/api/v1/pos/master/points", null);
        // Checked before waiting for the push: the point list no longer holds this device id, so
        // the server side of the unbind is already done.
        assertFalse(points, points.contains("\"deviceId\":" + deviceId));
        Intent forceOff = null;
        for (int i = 0; i < 400 && forceOff == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity pops started intents one at a time, and the first non-null
            // one is what the unbind push opened.
            forceOff = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("the unbind push opened nothing", forceOff);
        assertEquals(ForceOffDialog.class.getName(), forceOff.getComponent().getClassName());
    }

    /**
     * 登录后顾客在 A1（这个服务员管的桌台）呼叫服务员：云端的消息到本地服务，本地服务经推送广播，
     * 应用启动时挂上的呼叫服务员处理者收到，通知栏出现“A1呼叫服务员”
     */
    @Test
    public void afterLoginACallFromTheWaitersTableRaisesANotification() throws Exception {
        startLocalServer(true);
        connectThePadWithTheMasterLoggedIn();
        for (int i = 0; i < 800 && !LocalServerPushManager.isSocketConnected(); i++) {
            Thread.sleep(25);
        }
        assertTrue(LocalServerPushManager.isSocketConnected());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the pad holds the tables this waiter manages, which are seeded in
        // connectThePadWithTheMasterLoggedIn: A1 for waiter 501.
        for (int i = 0; i < 400 && TableModelImpl.INSTANCE.getCurrentStaffManageTables().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertFalse(TableModelImpl.INSTANCE.getCurrentStaffManageTables().isEmpty());

        // 云端的呼叫服务员消息（MNS）到本地服务
        ((MnsMsgHandler) InjectorProvider.getMap().get(WaiterMsgHandler.class.getName()).get("waiterMsgHandler").get())
                .handleMsg("{\"tableId\":101,\"tableName\":\"A1\"}", null, "call-1");
        // The message handed to the handler from the injector map carries tableId 101 and name A1,
        // matching the seeded table. The poll waits for the broadcast push to become a
        // notification.
        for (int i = 0; i < 400 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Exactly one notification, so the single call was not raised twice.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("A1呼叫服务员", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }

    /** 主收银登录、门店买一个平板点位后，平板从登录页登录、连接，进入首页；返回平板的设备 id */
    private int connectThePadWithTheMasterLoggedIn() throws Exception {
        // 门店的桌台（云端同步来的配置）：大厅的 A1 归服务员 waiter01（501）管
        for (String sql : new String[]{
                "INSERT OR IGNORE INTO AREA (AREA_ID, POI_ID, NAME, RANK) VALUES (1, 9, '大厅', 1)",
                "INSERT OR IGNORE INTO TABLE_INFO (TABLE_ID, POI_ID, AREA_ID, NAME, SEATS, RANK) VALUES (101, 9, 1, 'A1', 4, 1)",
                "INSERT OR IGNORE INTO WAITER_TABLES (_id, WAITER_ID, TABLE_ID) VALUES (1, 501, 101)"}) {
            // INSERT OR IGNORE makes the seeding repeatable, since the data folder and its rows
            // outlive each server start in this class.
            String table = callLocalServer("GET", "/api/monitor/db/run-sql?module=Table&sql=" + URLEncoder.encode(sql, "UTF-8"), null);
            assertTrue(table, table.contains("success"));
        }
        // The offline account zhang of m9, poi 9, id 7, is the one the master login below uses,
        // and its password column holds the same value the login body sends.
        String account = callLocalServer("GET", "/api/monitor/db/run-sql?module=Account&sql=" + URLEncoder.encode(
                "INSERT OR IGNORE INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                        + " VALUES ('m9', 'zhang', 'e14fcd72fc01736928c70c08a0328de5', 7, '张三', 9)", "UTF-8"), null);
        assertTrue(account, account.contains("success"));
        String master = callLocalServer("POST", "/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"loginType\":1}");
        assertTrue(master, master.contains("\"code\":0"));
        // Set right after the master login succeeds, so tearDown undoes it even if a later step
        // fails.
        masterLoggedIn = true;
        // Cleared after the master login, so the pad's own login starts with empty shop info.
        ShopInfoManager.getInstance().clear();

        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        submit(login, "waiter01", "pw-123");
        ActivityController<ConnectLocalServerActivity> connecting = Robolectric.buildActivity(ConnectLocalServerActivity.class, awaitConnectScreen());
        ConnectLocalServerActivity screen = launch(connecting);
        View retry = screen.findViewById(R.id.view_retry_btn);
        for (int i = 0; i < 1200 && retry.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The refusal carries the quota message because no QUOTA_REMAINDER row exists yet;
        // tearDown deletes the row again so other tests see the same state.
        assertEquals("配额不存在", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
        // The device id is already assigned at this refused attempt, and the same id must be
        // stored after the retry succeeds.
        int deviceId = ConnectLocalServerManager.getInstance().getConnectReq().getUserTO().getDeviceId();
        assertTrue(deviceId > 0);

        String quota = callLocalServer("GET", "/api/monitor/db/run-sql?module=Control&sql=" + URLEncoder.encode(
                "INSERT INTO QUOTA_REMAINDER (QUOTA_NO, TOTAL) VALUES ('005', 1)", "UTF-8"), null);
        assertTrue(quota, quota.contains("success"));
        // Drains every intent started so far, so the home search below sees only activities opened
        // after the retry.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 拒绝时打开的页面（配额未购买的引导）这里不看
        }
        // checkedPerformClick fails the test if the retry view cannot be clicked, instead of
        // silently doing nothing.
        shadowOf(retry).checkedPerformClick();
        for (int i = 0; i < 1200 && !ShopInfoManager.getInstance().isLogin(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(ShopInfoManager.getInstance().isLogin());
        assertEquals(deviceId, ShopInfoManager.getInstance().getDeviceId());
        String points = callLocalServer("GET", "/api/v1/pos/master/points", null);
        // The match pins both the id and the type next to each other, e.g.
        // "deviceId":12,"deviceType":32 for device 12.
        assertTrue(points, points.contains("\"deviceId\":" + deviceId + ",\"deviceType\":32"));

        Intent home = null;
        for (int i = 0; i < 1200 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("the connect did not open the pad home", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Kept in padHome so the reconnect and logout tests can keep driving the same home
        // activity.
        padHome = Robolectric.buildActivity(MainActivity.class, home);
        MainActivity main = launch(padHome);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag") instanceof PadTableMainFragment);
        // 进入首页后连接页已 finish，同 Android 把它销毁
        assertTrue(screen.isFinishing());
        // The connect screen is destroyed by hand, since Robolectric leaves a finishing activity
        // alive until its controller destroys it.
        connecting.destroy();
        return deviceId;
    }

    /**
     * 登录进入首页（连着本地服务的推送）后本地服务停了：首页桌台页上点空闲的 A1，开台框向本地服务取提成方案，连不上，
     * 盖住首页打开重连（RECONNECT）的连接页（本类的 lsApi 只指向测试的本地服务，没有应用 WaiterNetworkProvider 末尾的
     * HandleConnectLostInterceptor；应用自己的 lsApi 把连不上包成 ConnectLostIgnoreException，只提示网络不可用）；本地服务在同一端口重新起来，其间主收银给 A1 开了台；连接页重连成功、
     * 带着结果关闭，首页回到前台，桌台页重新向本地服务取桌台，A1 待下单
     */
    @Test
    public void aRequestWhileTheLocalServerIsGoneOpensTheReconnectScreenAndTheHomeComesBack() throws Exception {
        startLocalServer(true);
        connectThePadWithTheMasterLoggedIn();
        PadTableMainFragment tables = (PadTableMainFragment) padHome.get().getSupportFragmentManager().findFragmentByTag("fragment_tag");
        // Waits until A1 is drawn and the push socket is up, so the stop below hits a pad that was
        // fully connected.
        for (int i = 0; i < 1200 && (findCell(tables, "A1") == null || !LocalServerPushManager.isSocketConnected()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Nothing may have started yet, so the intent caught after the click is the one the failed
        // request opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server.stop();
        // Waits up to about 10 seconds for the push socket to notice that the server stopped.
        for (int i = 0; i < 400 && LocalServerPushManager.isSocketConnected(); i++) {
            Thread.sleep(25);
        }

        shadowOf(findCell(tables, "A1")).checkedPerformClick();
        Intent reconnect = awaitConnectScreen();
        assertEquals(ConnectSourceType.RECONNECT, ConnectLocalServerManager.getInstance().getConnectReq().getConnectSourceType());
        // The home goes to the background as it would under the connect screen, and comes back
        // only after the result is fed to it.
        padHome.pause().stop();

        // Restarts without push on the same lsPort, so the pad's lsApi reaches it unchanged.
        startLocalServer();
        // The master opens A1 for 2 guests while the pad is away, so the A1 status after the
        // reconnect shows that the pad fetched its tables again.
        String opened = callLocalServer("POST", "/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertTrue(opened, opened.contains("\"code\":0"));
        ConnectLocalServerActivity screen = launch(Robolectric.buildActivity(ConnectLocalServerActivity.class, reconnect));
        for (int i = 0; i < 1200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("the reconnect did not end", screen.isFinishing());
        // RESULT_OK from the connect screen is what the home gets back below.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // restart, receiveResult and resume replay the return to the home: started again, the
        // connect screen's result delivered, then resumed.
        padHome.restart();
        shadowOf(padHome.get()).receiveResult(reconnect, Activity.RESULT_OK, null);
        padHome.resume();
        TextView status = findCell(tables, "A1").findViewById(R.id.tv_status);
        // findCell is called again each pass, because the grid can rebind and give A1 a new view.
        for (int i = 0; i < 1200 && !"待下单".contentEquals(status.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            status = findCell(tables, "A1").findViewById(R.id.tv_status);
            Thread.sleep(25);
        }
        assertEquals("待下单", status.getText().toString());
    }

    /** 在首页的用户中心退出登录后回到登录页，再次登录：连接页连上本地服务后又进入首页 */
    @Test
    public void afterALogoutFromTheUserCentreTheNextLoginReachesTheHomeAgain() throws Exception {
        startLocalServer();
        connectThePadWithTheMasterLoggedIn();
        // Logs out the same home that connectThePadWithTheMasterLoggedIn opened.
        AccountLogoutModuleTest.logoutFromTheUserCentre(padHome.get());
        // Confirms the logout in the common dialog that the user centre opens.
        shadowOf((View) ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_confirm)).checkedPerformClick();
        Intent loginScreen = null;
        for (int i = 0; i < 400 && loginScreen == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            loginScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("logout did not open the login screen", loginScreen);
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());

        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class, loginScreen));
        submit(login, "waiter01", "pw-123");
        // No master or quota step here: the second connect relies on the master session and quota
        // left by the first connect in this same test.
        launch(Robolectric.buildActivity(ConnectLocalServerActivity.class, awaitConnectScreen()));
        Intent home = null;
        for (int i = 0; i < 1200 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("the second login did not open the pad home", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    /** 画出桌台列表，取这张桌的格子（列表末尾另有一个页脚） */
    private static View findCell(PadTableMainFragment tables, String name) {
        RecyclerView grid = ((TableRecyclerView) tables.getView().findViewById(R.id.recycler_view_table)).getInnerRecyclerView();
        // Measures and lays out at a fixed 1200×1600, so the RecyclerView binds holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1200, 1600);
        // Stops one short of getItemCount to skip the footer. Positions without a bound holder are
        // passed over, so a table outside the laid-out area yields null.
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            TextView cell = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
            if (cell != null && name.contentEquals(cell.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void anAccountOfTwoShopsPicksTheShopBeforeConnecting() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        submit(login, "waiter02", "pw-2");

        PoiSelectDialog picker = null;
        for (int i = 0; i < 1200 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Looked up by tag on each pass, since the picker appears only after the cloud
            // answers.
            picker = (PoiSelectDialog) login.getSupportFragmentManager().findFragmentByTag("PoiSelectDialog");
            Thread.sleep(25);
        }
        assertNotNull("no shop picker", picker);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.getView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        // Two shops for waiter02. Position 0 is shop 8, so clicking it should connect with poi 8
        // and m8.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("八号店", ((TextView) first.findViewById(R.id.item_poi_name)).getText().toString());
        first.performClick();

        awaitConnectScreen();
        assertEquals(8, ConnectLocalServerManager.getInstance().getConnectReq().getUserTO().getPoiId());
        assertEquals("m8", ShopInfoManager.getInstance().getMerchantNo());
        // The picker is gone once a shop is chosen.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("PoiSelectDialog"));
    }

    @Test
    public void theShortAccountFormLogsInWithTheMerchantNumber() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        login.findViewById(R.id.tv_change_short_account_login).performClick();
        // Lets the switch to the short form finish before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.merchant_input_edit)).setText("m9");
        ((EditText) login.findViewById(R.id.short_account_input_edit)).setText("01");
        ((EditText) login.findViewById(R.id.short_pwd_input_edit)).setText("8888");
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login_submit).performClick();

        awaitConnectScreen();
        assertEquals(9, ConnectLocalServerManager.getInstance().getConnectReq().getUserTO().getPoiId());
        // The account type records which form was used, here the short one.
        assertEquals(AccountTypeEnum.SHORT_ACCOUNT_PASSWORD, ShopInfoManager.getInstance().getAccountType());
    }

    @Test
    public void withoutTickingTheAgreementNothingIsSent() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText("waiter01");
        ((EditText) login.findViewById(R.id.password)).setText("pw-123");
        // 勾选是记住的（上次登录时勾过就仍勾着），这里取消勾选
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(false);
        login.findViewById(R.id.btn_login_submit).performClick();
        // A fixed 40 × 25 ms, about 1 second, of idling, since there is no event to await when
        // nothing should happen. It gives a request time to start if one were wrongly sent.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The merchant stays null because no shop came back from the cloud.
        assertNull(ShopInfoManager.getInstance().getMerchantNo());
    }

    /** 密码空着时登录按钮不可点（帐号、密码都填了才放行）；密码错时云端拒绝，页面提示代码自己的话，停在登录页 */
    @Test
    public void anEmptyPasswordKeepsLoginOffAndAWrongOneShowsTheCodesOwnMessage() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText("waiter01");
        ((EditText) login.findViewById(R.id.password)).setText("");
        // Checked before submit: with the account filled, the empty password alone keeps the
        // button off.
        assertFalse(login.findViewById(R.id.btn_login_submit).isEnabled());

        submit(login, "waiter01", "wrong");
        // Filling both fields in submit turns the button back on, so the click is sent and the
        // cloud rejects the wrong password.
        assertTrue(login.findViewById(R.id.btn_login_submit).isEnabled());
        for (int i = 0; i < 1200 && !"登录服务器异常".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("登录服务器异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShopInfoManager.getInstance().getMerchantNo());
    }

    private static void submit(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        // checkedPerformClick fails the test if the button cannot be clicked, for example while it
        // is still disabled.
        shadowOf((View) login.findViewById(R.id.btn_login_submit)).checkedPerformClick();
    }

    private static Intent awaitConnectScreen() throws InterruptedException {
        Intent connect = null;
        // Pops started intents for up to about 30 seconds. The first one found must be the connect
        // screen, so an unrelated earlier start fails the class check.
        for (int i = 0; i < 1200 && connect == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("login did not reach the connect screen", connect);
        assertEquals(ConnectLocalServerActivity.class.getName(), connect.getComponent().getClassName());
        return connect;
    }

    /** 页面用 AppCompat 的主题（与清单里给它们的一样） */
    private static <T extends Activity> T launch(ActivityController<T> controller) {
        // The theme is set on the not-yet-created activity, so it is in place when setup() creates
        // the views.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    private void startLocalServer() throws Exception {
        startLocalServer(false);
    }

    private void startLocalServer(boolean push) throws Exception {
        StartCommand command = new StartCommand();
        // The same data folder on each start, so the database and any seeded rows persist across
        // restarts.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // 推送服务固定监听 3029 端口（端上连它），只在看推送的测试里起它（配置在同一进程里共用）
        List<WebListener> listeners = AppProperties.getInstance().getWeb().getListeners();
        // Filled only on the first start in this process; later starts rebuild the live list from
        // this copy.
        if (ALL_LISTENERS.isEmpty()) {
            ALL_LISTENERS.addAll(listeners);
        }
        listeners.clear();
        for (WebListener listener : ALL_LISTENERS) {
            // A listener is skipped only when push is off and its name ends with
            // .PushContextListener.
            if (push || !listener.getName().endsWith(".PushContextListener")) {
                listeners.add(listener);
            }
        }
        // 推送服务不带 SO_REUSEADDR 绑 3029：上次关掉的连接还在 TIME_WAIT 时绑不上，等它放开
        for (int i = 0; push && i < 300 && !canBind(3029); i++) {
            Thread.sleep(250);
        }
        server = new HttpServer(context);
        server.start(System.nanoTime());
    }

    private static boolean canBind(int port) {
        try (ServerSocket socket = new ServerSocket()) {
            // Reuse is off so this probe fails under the same conditions as the push server's own
            // bind.
            socket.setReuseAddress(false);
            // Binds on all interfaces. try-with-resources closes the socket at once, so the port
            // is free again when this returns true.
            socket.bind(new InetSocketAddress(port));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文
     */
    private static String callLocalServer(String method, String path, String body) throws Exception {
        // Headers p 9, a 7, d 3 and dt 1 fit the master: poi 9 and account id 7 match the seeded
        // offline account.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        // A body is written only when one is given; the GET calls pass null.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an error status, so a failed call ends the test with an
        // IOException rather than returning an error body.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies up to 4 KB at a time until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
