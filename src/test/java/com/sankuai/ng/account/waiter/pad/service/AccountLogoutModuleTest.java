package com.sankuai.ng.account.waiter.pad.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.business.pad.UserCenterDialog;
import com.sankuai.ng.component.home.pad.activity.MainActivity;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心退出登录（平板首页标题栏的菜单打开用户中心，点“退出登录”一行）：先问是否退出；确定后告诉本地服务（本进程里起在 127.0.0.1 的本项目本地服务）退出，清掉登录 token 与登录状态，
 * 关掉当前页面、打开登录页（下次启动不再自动登录）；取消时什么都不变
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutModuleTest {

    /**
     * Port found once in registerTheLocalServer; the lsApi host and the server started in each
     * setUp both use it, so they must stay equal.
     */
    private static int lsPort;

    /**
     * TemporaryFolder gives each test a new folder and deletes it afterwards, so every test starts
     * the local server with empty data.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private MainActivity top;

    /** 应用启动时也登记 lsApi（同一 key 只认第一次），所以在应用创建前登记：本机本地服务的端口 */
    @BeforeClass
    public static void registerTheLocalServer() throws Exception {
        // Asks Jetty for port 0 so the OS picks a free port, reads the port actually bound, then
        // stops the probe so the local server can bind it later.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        lsPort = connector.getLocalPort();
        probe.stop();
        // The host is built from lsPort on each call, so it always names the port the probe found.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + lsPort;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // Headers are built on every call, so the "p" value is the poi id saved in
                // ShopInfoManager at request time (9 after setUp).
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                headers.put("p", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
                headers.put("dt", "32");
                return headers;
            }
        }));
    }

    @Before
    public void setUp() throws Exception {
        StartCommand command = new StartCommand();
        // Parses the server's own command-line options: a data path "ls" inside the temporary
        // folder, env 1 and the test flag.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        // Makes the local server listen on the port that lsApi already points at.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        // Started before the app is initialised and the activity is created, so the server is
        // already listening when logout calls it.
        server.start(System.nanoTime());

        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        ShopInfoManager.getInstance().clear();
        // Saved state the tests check later: merchant m9, poi 9, account 7, token "token-1",
        // logged in.
        ShopInfoManager.getInstance().setMerchantNo("m9").setPoiId(9).setAccountId(7).setLoginInfo("token-1").setLogin(true).save();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The theme is set before setup() so it is already in place when onCreate inflates
        // AppCompat views.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        top = controller.setup().get();
        // Runs the work the activity queued on the main looper while starting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp so the next test can bind the same port.
        server.stop();
    }

    @Test
    public void confirmedLogoutEndsTheSessionAndOpensTheLoginScreen() throws Exception {
        logoutFromTheUserCentre();
        // The confirmation must appear before logout; its message text is checked exactly.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_message);
        assertEquals("退出登录会导致未提交的订单丢失，确定退出？", message.getText().toString());
        shadowOf((View) ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_confirm)).checkedPerformClick();

        // The logout reply need not arrive during one idle, so this polls up to 400 times, idling
        // and sleeping 25 ms each time (about 10 s), until an activity start is recorded.
        Intent login = null;
        for (int i = 0; i < 400 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull("logout did not open the login screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // After a confirmed logout, the home activity is finishing, the login flag is off and the
        // shop binding (m9) is still saved.
        assertTrue(top.isFinishing());
        assertFalse(ShopInfoManager.getInstance().isLogin());
        // 门店仍绑定，登录 token 清掉了：下次进入登录不再自动登录
        assertEquals("m9", ShopInfoManager.getInstance().getMerchantNo());
        assertFalse(AccountUtils.isAutoLogin());
    }

    @Test
    public void cancellingTheQuestionKeepsTheSession() {
        logoutFromTheUserCentre();
        // Taps cancel instead of confirm on the same dialog.
        shadowOf((View) ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_cancel)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No activity was started, because logoutFromTheUserCentre removed the earlier recorded
        // starts first.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(top.isFinishing());
        assertTrue(ShopInfoManager.getInstance().isLogin());
        // The token saved in setUp is unchanged after cancelling.
        assertEquals("token-1", ShopInfoManager.getInstance().getLoginToken());
    }

    private void logoutFromTheUserCentre() {
        logoutFromTheUserCentre(top);
    }

    /** 首页标题栏左边的菜单打开用户中心，点“退出登录”一行 */
    public static void logoutFromTheUserCentre(MainActivity top) {
        // Removes every recorded activity start so later getNextStartedActivity calls see only
        // starts caused by the logout; the loop body is empty on purpose.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 首页打开时起的页面这里不看
        }
        shadowOf((View) top.findViewById(R.id.iv_toolbar_back)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserCenterDialog userCentre = null;
        // If several UserCenterDialog fragments are attached, the last one in the list is used.
        for (Fragment fragment : top.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserCenterDialog) {
                userCentre = (UserCenterDialog) fragment;
            }
        }
        assertNotNull("the menu did not open the user centre", userCentre);
        RecyclerView menu = userCentre.getView().findViewById(R.id.menu_list);
        // RecyclerView creates its row views only while it is laid out, so it is measured at
        // exactly 800x1200 and laid out before its children are read.
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 1200);
        View logout = null;
        // Match is on a whole text equal to "退出登录", not a substring; if several rows match, the
        // last one is tapped.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).contains("退出登录")) {
                logout = menu.getChildAt(i);
            }
        }
        assertNotNull("no 退出登录 row in the user centre", logout);
        shadowOf(logout).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects texts depth-first: a TextView (or a subclass such as Button) gives its text, a
     * ViewGroup gives its children's texts in order, and any other view gives nothing.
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
}
