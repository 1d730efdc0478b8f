/*
 * Checks the debug screen reached through the router. A login trace is recorded through
 * AccountMonitor into the shared MonitorLogCache, the screen is opened by the /account/debug
 * route, and its log text is read back. setUp empties both static cache lists, so each test sees
 * only its own records.
 */
package com.sankuai.ng.account.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.monitor.AccountMonitorManager;
import com.sankuai.ng.account.waiter.monitor.MonitorLogCache;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.AccountRouteLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * 调试页（/account/debug）：登录链路上报过的节点按顺序列出，成功与失败（带原因）分开显示；连接日志为空时显示暂无日志
 */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    /**
     * A plain activity to start the route from. The intent it is recorded as starting is what the
     * debug screen is then built with.
     */
    public static class FromActivity extends Activity {
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MonitorLogCache.loginLogs.clear();
        MonitorLogCache.connectLogs.clear();
    }

    private DebugActivity openByRoute() {
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        AccountRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        new DefaultUriRequest(from, "/account/debug").start();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Building DebugActivity with the routed intent gives it whatever the route put on that
        // intent.
        return Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheLoginTraceStepByStep() {
        AccountMonitorManager.getInstance().setLoginReqTO(LoginReqTO.builder().build());
        AccountMonitor.recordDeviceId("pad-7");
        AccountMonitor.start(AccountAction.EP_LOGIN, true);
        AccountMonitor.success(AccountAction.EP_LOGIN);
        // GET_POI_INFO is started after EP_LOGIN succeeds and then fails with an exception whose
        // message should appear in the log text.
        AccountMonitor.start(AccountAction.GET_POI_INFO, true);
        AccountMonitor.fail(AccountAction.GET_POI_INFO, new IllegalStateException("门店信息为空"));

        DebugActivity activity = openByRoute();
        String text = ((TextView) activity.findViewById(R.id.log_info)).getText().toString();

        // Passing text as the message prints the whole log if an assertion fails.
        assertTrue(text, text.contains("设备id：pad-7"));
        // Each action's section runs from its own index to the next one. So substring(login, poi)
        // holds only the EP_LOGIN entry, and substring(poi) only the GET_POI_INFO one.
        int login = text.indexOf("action: EP_LOGIN");
        int poi = text.indexOf("action: GET_POI_INFO");
        assertTrue(text, login >= 0 && poi > login);
        assertTrue(text, text.substring(login, poi).contains("result: 成功"));
        assertTrue(text, text.substring(poi).contains("result: 失败 code: 1"));
        assertTrue(text, text.substring(poi).contains("门店信息为空"));

        // Switching to connect logs shows the placeholder, since setUp emptied connectLogs and
        // nothing was added.
        activity.findViewById(R.id.tv_connect).performClick();
        assertEquals("暂无日志", ((TextView) activity.findViewById(R.id.log_info)).getText().toString());
    }
}
