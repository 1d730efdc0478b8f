package com.sankuai.ng.account.waiter.pad.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.sankuai.ng.account.waiter.poi.PoiSelectDialog;
import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.component.home.pad.activity.MainActivity;
import com.sankuai.ng.pad.table.PadTableMainFragment;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * 登录页：帐号密码登录经云端（127.0.0.1 上的替身）校验，取到门店后带着登录用户进入连接本地服务的页面；
 * 连接页连的是在本进程里起在 127.0.0.1 的本项目本地服务：主收银还没登录时连接停在本地服务给的拒绝上；主收银登录后
 * 由本地服务按门店买的平板点位决定是否同意。
 * 帐号属于几个门店时先弹出门店选择，选中的门店用来连接；短帐号表单同样登录；不勾选协议时不发出登录；
 * 密码空着不能登录，密码错时提示代码自己的话
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final RmsCloudServer CLOUD = new RmsCloudServer();
    private static int lsPort;

    /** 本地服务的数据目录：同一进程里各次启动共用（服务的库连接在第一次启动时建立，之后沿用） */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    private boolean masterLoggedIn;

    /** 应用启动时也登记 rmsAPI 与 lsApi（同一 key 只认第一次），所以在应用创建前登记：云端替身与本机本地服务的端口 */
    @BeforeClass
    public static void registerServers() throws Exception {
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
                if (ShopInfoManager.getInstance().getMerchantNo() != null) {
                    headers.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
                }
                if (ShopInfoManager.getInstance().getLoginToken() != null) {
                    headers.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
                }
                return headers;
            }
        }));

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
                headers.put("p", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
                headers.put("dt", "32");
                return headers;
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
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
    }

    @After
    public void tearDown() throws Exception {
        // 主收银的登录存在本地服务的库里，重启后恢复；退出它，别的测试里主收银仍未登录
        if (masterLoggedIn) {
            callLocalServer("POST", "/api/v1/account/logout", "{}");
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void accountLoginOnTheLoginScreenGoesToTheLocalServersConnectScreen() throws Exception {
        startLocalServer();
        ShopInfoManager.getInstance().clear();

        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        submit(login, "waiter01", "pw-123");

        Intent connect = awaitConnectScreen();
        UserTO user = ConnectLocalServerManager.getInstance().getConnectReq().getUserTO();
        assertEquals(9, user.getPoiId());
        assertEquals("m9", user.getMerchantNo());
        assertEquals("九号店", ShopInfoManager.getInstance().getPoiName());

        ConnectLocalServerActivity screen = launch(Robolectric.buildActivity(ConnectLocalServerActivity.class, connect));
        View retry = screen.findViewById(R.id.view_retry_btn);
        for (int i = 0; i < 1200 && retry.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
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
        String account = callLocalServer("GET", "/api/monitor/db/run-sql?module=Account&sql=" + URLEncoder.encode(
                "INSERT INTO OFFLINE_ACCOUNT (MERCHANT_NO, LOGIN, PASSWORD, ACCOUNT_ID, ACCOUNT_NAME, POI_ID)"
                        + " VALUES ('m9', 'zhang', 'e10adc3949ba59abbe56e057f20f883e', 7, '张三', 9)", "UTF-8"), null);
        assertTrue(account, account.contains("success"));
        String master = callLocalServer("POST", "/api/v1/account/login",
                "{\"merchantNo\":\"m9\",\"account\":\"zhang\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\",\"loginType\":1}");
        assertTrue(master, master.contains("\"code\":0"));
        masterLoggedIn = true;
        ShopInfoManager.getInstance().clear();

        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        submit(login, "waiter01", "pw-123");
        ConnectLocalServerActivity screen = launch(Robolectric.buildActivity(ConnectLocalServerActivity.class, awaitConnectScreen()));
        View retry = screen.findViewById(R.id.view_retry_btn);
        for (int i = 0; i < 1200 && retry.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals("配额不存在", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
        int deviceId = ConnectLocalServerManager.getInstance().getConnectReq().getUserTO().getDeviceId();
        assertTrue(deviceId > 0);

        String quota = callLocalServer("GET", "/api/monitor/db/run-sql?module=Control&sql=" + URLEncoder.encode(
                "INSERT INTO QUOTA_REMAINDER (QUOTA_NO, TOTAL) VALUES ('005', 1)", "UTF-8"), null);
        assertTrue(quota, quota.contains("success"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 拒绝时打开的页面（配额未购买的引导）这里不看
        }
        retry.performClick();
        for (int i = 0; i < 1200 && !ShopInfoManager.getInstance().isLogin(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(ShopInfoManager.getInstance().isLogin());
        assertEquals(deviceId, ShopInfoManager.getInstance().getDeviceId());
        String points = callLocalServer("GET", "/api/v1/pos/master/points", null);
        assertTrue(points, points.contains("\"deviceId\":" + deviceId + ",\"deviceType\":32"));

        Intent home = null;
        for (int i = 0; i < 1200 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("the connect did not open the pad home", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = launch(Robolectric.buildActivity(MainActivity.class, home));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_tag") instanceof PadTableMainFragment);
    }

    @Test
    public void anAccountOfTwoShopsPicksTheShopBeforeConnecting() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        submit(login, "waiter02", "pw-2");

        PoiSelectDialog picker = null;
        for (int i = 0; i < 1200 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            picker = (PoiSelectDialog) login.getSupportFragmentManager().findFragmentByTag("PoiSelectDialog");
            Thread.sleep(25);
        }
        assertNotNull("no shop picker", picker);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker.getView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("八号店", ((TextView) first.findViewById(R.id.item_poi_name)).getText().toString());
        first.performClick();

        awaitConnectScreen();
        assertEquals(8, ConnectLocalServerManager.getInstance().getConnectReq().getUserTO().getPoiId());
        assertEquals("m8", ShopInfoManager.getInstance().getMerchantNo());
        assertNull(login.getSupportFragmentManager().findFragmentByTag("PoiSelectDialog"));
    }

    @Test
    public void theShortAccountFormLogsInWithTheMerchantNumber() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        login.findViewById(R.id.tv_change_short_account_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.merchant_input_edit)).setText("m9");
        ((EditText) login.findViewById(R.id.short_account_input_edit)).setText("01");
        ((EditText) login.findViewById(R.id.short_pwd_input_edit)).setText("8888");
        ((CheckBox) login.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login_submit).performClick();

        awaitConnectScreen();
        assertEquals(9, ConnectLocalServerManager.getInstance().getConnectReq().getUserTO().getPoiId());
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
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertEquals("请同意并勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ShopInfoManager.getInstance().getMerchantNo());
    }

    /** 密码空着时登录按钮不可点（帐号、密码都填了才放行）；密码错时云端拒绝，页面提示代码自己的话，停在登录页 */
    @Test
    public void anEmptyPasswordKeepsLoginOffAndAWrongOneShowsTheCodesOwnMessage() throws Exception {
        ShopInfoManager.getInstance().clear();
        LoginActivity login = launch(Robolectric.buildActivity(LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_username)).setText("waiter01");
        ((EditText) login.findViewById(R.id.password)).setText("");
        assertFalse(login.findViewById(R.id.btn_login_submit).isEnabled());

        submit(login, "waiter01", "wrong");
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
        login.findViewById(R.id.btn_login_submit).performClick();
    }

    private static Intent awaitConnectScreen() throws InterruptedException {
        Intent connect = null;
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
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup().get();
    }

    private void startLocalServer() throws Exception {
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
    }

    /**
     * 以主收银（设备 3，类型 1）的身份调用本地服务，返回应答正文
     */
    private static String callLocalServer(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + lsPort + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("ls-skip-sign-check", "1");
        connection.setRequestProperty("p", "9");
        connection.setRequestProperty("a", "7");
        connection.setRequestProperty("d", "3");
        connection.setRequestProperty("dt", "1");
        connection.setRequestProperty("Expect-Content-Type", "application/json");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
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
