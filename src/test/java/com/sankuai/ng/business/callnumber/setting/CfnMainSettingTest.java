/*
 * Opens the call-number settings activity through the router and checks its title menu, control
 * view and message badge, with a real local HTTP server running in the test JVM as in the hardware
 * test. openSettings starts a throwaway FromActivity, loads the router's generated call-number
 * routes and starts the settings path. It then builds CfnMainSettingActivity from the intent the
 * router recorded. One test checks the menu item types in order, the title text, and that after
 * the failure toast the control view is visible and the main container is gone. The other posts
 * unread counts on RxBus and checks the badge's text and visibility.
 */
package com.sankuai.ng.business.callnumber.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.messagecenter.ui.bean.MessageUnreadCountEvent;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.posui.widgets.BadgeView;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.posui.widgets.TitleMenu;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.CallNumberRouteLoader;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 叫号设置（任务 58）：从路由 /cfn/setting_main 打开叫号设置页，标题栏右侧是收银标准菜单（帮助、打印、网络、消息、
 * 用户中心）。页面先向本进程里的本地服务要叫号服务的管控状态；本地服务没有这个接口，提示失败后按缓存的状态（未开通）
 * 收起设置、显示管控视图。消息入口的未读数超过 99 显示为 99+
 */
@RunWith(RobolectricTestRunner.class)
public class CfnMainSettingTest {

    /**
     * Chosen once per class in registerServer; both the lsApi host and the server's web port read
     * it, so the two agree.
     */
    private static int lsPort;

    /**
     * A fresh temporary root per test keeps each server's files apart; it is deleted after the
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    /**
     * A plain, empty activity used only as the starting point of the route request. It is public
     * and static so Robolectric can instantiate it.
     */
    public static class FromActivity extends Activity {
    }

    @BeforeClass
    public static void registerServer() throws Exception {
        // Jetty binds port 0 to obtain a free port, reads it, then stops the probe so the port is
        // free for the real server.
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
                headers.put("d", "3");
                headers.put("dt", "32");
                return headers;
            }
        }));
    }

    @Before
    public void startTheStoresLocalServer() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        StartCommand command = new StartCommand();
        // Server files go under this test's temporary folder; the other arguments are passed as
        // given.
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        // The static MasterPosContext is reset before each start because all tests share one JVM.
        MasterPosContext.reset();
        // The port must be set before HttpServer is built so it listens where lsApi points.
        // Listeners ending in .PushContextListener are dropped from the configuration first.
        AppProperties.getInstance().getWeb().setPort(lsPort);
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(context);
        server.start(System.nanoTime());
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
    }

    @After
    public void stop() {
        // The scheduler is cleared and the server stopped after each test, so the same port can be
        // bound again by the next one.
        Schedulers.setMainThread(null, -1);
        server.stop();
    }

    private static CfnMainSettingActivity openSettings() {
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        // The generated loader's a() is called before Router.init, and the route request is
        // started from the throwaway activity.
        CallNumberRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        new DefaultUriRequest(from, SettingKeys.PATH_CFN_SETTING_MAIN).start();
        // Robolectric does not launch the activity itself; the intent the router started is taken
        // from the shadow and used to build the settings activity.
        return Robolectric.buildActivity(CfnMainSettingActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theRouteOpensTheSettingsWithThePosTitleMenuAndTheControlViewWhenTheLocalServerGivesNoControlState() throws Exception {
        CfnMainSettingActivity settings = openSettings();

        // The menu is found by type anywhere under the decor view, so the test does not depend on
        // its id or position.
        CommonTitleMenu menu = find(settings.getWindow().getDecorView(), CommonTitleMenu.class);
        assertNotNull(menu);
        List<Integer> types = new ArrayList<>();
        // The types are collected in menu order, and the list comparison also checks that order,
        // so reordering the items fails the test.
        for (TitleMenu.TitleItem item : menu.getActions()) {
            types.add(item.getType());
        }
        // 帮助、打印、网络、消息、用户中心；页面没给页面信息，没有快捷入口
        assertEquals(Arrays.asList(CommonTitleMenu.OPTION_HELP_CENTER, CommonTitleMenu.OPTION_PRINT,
                CommonTitleMenu.OPTION_NET_STATUS, CommonTitleMenu.OPTION_MESSAGE, CommonTitleMenu.OPTION_USER_CENTER), types);
        // hasText searches the whole window for a TextView whose text matches exactly.
        assertTrue(hasText(settings.getWindow().getDecorView(), "叫号设置"));

        // 管控状态要不到：提示失败，按缓存的状态收起设置内容
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.view_control).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_main_container).getVisibility());
    }

    @Test
    public void theMessageBadgeShowsTheUnreadCountCappedAt99AndHidesAtZero() throws Exception {
        CfnMainSettingActivity settings = openSettings();
        CommonTitleMenu menu = find(settings.getWindow().getDecorView(), CommonTitleMenu.class);
        // Child 3 of the menu is taken as the message item, matching OPTION_MESSAGE's fourth place
        // in the action list; the badge is found inside it by id.
        BadgeView badge = (BadgeView) ((ViewGroup) menu.getChildAt(3)).findViewById(R.id.posui_item_badge);
        assertEquals(View.GONE, badge.getVisibility());

        // A count of 120 is above 99, so the badge must be visible and read "99+".
        RxBus.getInstance().post(new MessageUnreadCountEvent(120));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText());

        // A count of 0 must hide the badge entirely, not show "0".
        RxBus.getInstance().post(new MessageUnreadCountEvent(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }

    /**
     * Depth-first pre-order search that returns the first view of the type, the root included, or
     * null if none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Compares String.valueOf of the text, so a TextView with null text yields "null" and matches
     * only that literal. Returns on the first match depth-first.
     */
    private static boolean hasText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Idles the main looper and checks the condition every 20 ms for up to 10 s, then asserts the
     * condition one last time so a timeout fails with "timed out".
     */
    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
