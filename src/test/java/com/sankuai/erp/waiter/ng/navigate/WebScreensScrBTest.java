/*
 * 老一代（web）的三个页面照各自代码里的 intent 打开：
 * 登录后的门店选择页（PoiSelectActivity.launch，带登录凭证）向云端（测试里 127.0.0.1 上答这一个路径的替身）要这个帐号
 * 登录过的门店，列出两家；点第一家，带着它的商户号回到登录页；
 * 手机风味的首页 NavigateMainActivity（FlavorNavigator.navigate），底部三个标签“桌台”“接单”“我的”，先显示桌台；
 * 首页桌台页的“管理”（onManageTable）带着桌台页的桌台 id 打开桌台管理页 TableManagerActivity，列出 127.0.0.1 上本地服务里
 * 门店的桌台 A1、A2，服务员原管的 A1 已勾上。
 */
package com.sankuai.erp.waiter.ng.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiEntity;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiSelectActivity;
import com.sankuai.erp.waiter.ng.flavor.FlavorNavigator;
import com.sankuai.erp.waiter.ng.table.TableFragment;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerActivity;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.RmsNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Starts two loopback HTTP servers once for the whole class and points the named network factories
 * at their ports. One is the in-process order and table server; the other is a Jetty stub
 * answering only the cloud's logged-merchants path. Each test builds its page from the intent the
 * app code itself creates. It then pumps the main looper with short sleeps until the asynchronous
 * data shows, and reads the screen through a recursive text collector. The servers and their table
 * bindings are shared by all tests, so the table test writes the waiter binding it relies on
 * itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensScrBTest {

    /**
     * The class-level temp folder holds the order server's data and is deleted once all tests
     * finish.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;
    private static Server cloud;

    @BeforeClass
    public static void startServers() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // Wires the waiter-table controller by hand through the generated factory and members
        // injector, handing it the server's own table service so both endpoints see one store.
        final WaiterTableController waiterTables = WaiterTableController_Factory.create(
                WaiterTableController_MembersInjector.create(server::getTableService)).get();
        // Both servlets are mounted before start(), and the extra table is added after it.
        server.serve("/api/v1/waiter-tables", ApiV1WaiterTablesServlet_Factory.create(
                ApiV1WaiterTablesServlet_MembersInjector.create(() -> waiterTables)).get());
        final OrderTableController controller = server.getOrderTableController();
        server.serve("/api/v1/tables/waiter", ApiV1TablesWaiterServlet_Factory.create(
                ApiV1TablesWaiterServlet_MembersInjector.create(() -> controller)).get());
        server.start();
        server.addTable(102L, "A2");
        // The port is read after start() and captured as a final local so the anonymous provider
        // below can use it.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));

        // 云端：凭登录凭证 bsid=ep-token 答出这个帐号登录过的两家门店
        cloud = new Server();
        ServerConnector connector = new ServerConnector(cloud);
        connector.setHost("127.0.0.1");
        // Port 0 lets the OS pick a free port; the actual one is read from the connector only
        // after the server starts.
        connector.setPort(0);
        cloud.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                resp.setContentType("application/json;charset=utf-8");
                // Only the token the shop-picker test passes gets the two-shop list. A missing or
                // different bsid gets code 2 with a not-logged-in message, so a picker that drops
                // the token would show no shops.
                if ("ep-token".equals(req.getParameter("bsid"))) {
                    resp.getWriter().write("{\"code\":0,\"data\":{\"pois\":[{\"merchantNo\":\"m8\",\"name\":\"八号店\"},"
                            + "{\"merchantNo\":\"m9\",\"name\":\"九号店\"}]}}");
                } else {
                    resp.getWriter().write("{\"code\":2,\"msg\":\"未登录\"}");
                }
            }
        }), "/cashier/api/v1/cashier/logged/merchants");
        cloud.setHandler(context);
        cloud.start();
        final int cloudPort = connector.getLocalPort();
        // The rmsApi factory is pointed at the cloud stub in the same way lsNgApi points at the
        // local server.
        NetworkManager.registerFactory("rmsApi", new LazyRetrofitService(new RmsNetProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    @AfterClass
    public static void stopServers() throws Exception {
        // Both servers stop here; the class rule removes the temp folder afterwards.
        server.stop();
        cloud.stop();
    }

    @Test
    public void theShopPickerListsTheAccountsShops() throws Exception {
        // Repeated in every test because each Robolectric test gets its own application instance.
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The blank host activity exists only to capture the intent that launch starts. launch
        // uses start-for-result, so the request code is kept for parsing the result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PoiSelectActivity.launch(host, "ep-token");
        ShadowActivity.IntentForResult started = Shadows.shadowOf(host).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(PoiSelectActivity.class.getName(), intent.getComponent().getClassName());
        PoiSelectActivity page = Robolectric.buildActivity(PoiSelectActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Polls up to 100 rounds of 100 ms, about ten seconds, until both shops arrive. The reply
        // comes back off the main thread.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            idle();
        }
        // Without a measure and layout pass, RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 is the first shop in the stub's reply, m8.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(first).toString(), texts(first).contains("八号店"));

        // 点第一家：带着这家门店的商户号回到登录页
        first.performClick();
        // Runs the click's queued work so the page has set its result and started finishing before
        // the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = Shadows.shadowOf(page);
        assertTrue(page.isFinishing());
        // The result is decoded with the request code recorded from the original launch.
        PoiEntity chosen = PoiSelectActivity.parseResult(started.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("m8", chosen.merchantNo);
    }

    @Test
    public void theNavigatorOpensThePhoneHomeWithItsThreeTabs() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // Loads a config built from an empty ConfigsTO into ConfigCenter2 before the home page
        // reads it.
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An anonymous subclass with an empty body runs the navigator's own navigate with
        // create(false).
        new FlavorNavigator() {
        }.navigate(host, FlavorNavigator.NavigateOptions.create(false));
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NavigateMainActivity.class.getName(), intent.getComponent().getClassName());
        NavigateMainActivity page = Robolectric.buildActivity(NavigateMainActivity.class, intent).setup().get();
        // A single pump lets the fragment work queued during setup finish.
        idle();
        TabLayout tabs = page.findViewById(R.id.vw_tab_layout);
        // Collecting texts from the tab layout yields the tab titles in display order.
        assertEquals(Arrays.asList("桌台", "接单", "我的"), texts(tabs));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.vw_container) instanceof TableFragment);
    }

    @Test
    public void theTableManagerListsTheShopsTables() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ConfigRespThrift config = new ConfigRespThrift();
        config.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(config);
        // The id comes from the app's current waiter user, narrowed to int because
        // bindWaiterTables takes an int.
        int waiterId = (int) ComponentHolder.getComponent().getWaiterUser().getId();
        // Binding table 101 before the home page loads is what makes it both the id the page
        // passes on and the preselected row.
        server.getTableService().bindWaiterTables(0, waiterId, 1, new ArrayList<>(Arrays.asList(101L)));
        // 手机首页的桌台页，点“管理”（onManageTable）：带着桌台页当前的桌台 id 打开桌台管理页
        NavigateMainActivity home = Robolectric.buildActivity(NavigateMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigateMainActivity.class)).setup().get();
        // The table page sits in the home container, so it can be fetched there and its manage
        // action called directly.
        TableFragment tables = (TableFragment) home.getSupportFragmentManager().findFragmentById(R.id.vw_container);
        // Waits until A1 shows, so the table page has loaded its ids before onManageTable reads
        // them.
        for (int i = 0; i < 100 && !texts(tables.getView()).contains("A1"); i++) {
            idle();
        }
        tables.onManageTable();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        // Skips any other activities the home page started. If none is the table manager, intent
        // ends up null and the next line fails.
        while (intent != null && !TableManagerActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = Shadows.shadowOf(home).getNextStartedActivity();
        }
        // The extra carries the ids the table page held, here just 101.
        assertEquals(Arrays.asList(101), intent.getIntegerArrayListExtra(TableManagerActivity.KEY_EXT_TABLE_IDS));
        TableManagerActivity page = Robolectric.buildActivity(TableManagerActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        // Polls until A2 appears anywhere in the window, which means the manager has loaded the
        // store's tables.
        for (int i = 0; i < 100 && !shown.contains("A2"); i++) {
            idle();
            shown = texts(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains("A1") && shown.contains("A2"));
        // 服务员原管的 A1 已勾上
        assertTrue(shown.toString(), shown.contains("已选1个桌台"));
    }

    /**
     * Forces an exact 800 by 1200 size so child views get positions and holders.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1200);
    }

    /**
     * The sleep gives background network threads time to reply; idle then runs the callbacks they
     * posted to the main looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the tree depth-first and gathers non-empty TextView texts in child order. Buttons
     * count because they are TextViews, and other views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
