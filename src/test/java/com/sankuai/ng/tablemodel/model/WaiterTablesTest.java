/*
 * 本机服务的桌台（job 22）：欢迎页的"全部桌台"经应用的桌台模型 TableModelImpl 取全部区域的桌台，以全选方式
 * 绑给当前服务员（127.0.0.1 上的本地服务 POST /api/v1/waiter-tables/bind），再查服务员管理的桌台（GET /api/v1/tables/waiter）
 * 得到 A1（101）。
 */
package com.sankuai.ng.tablemodel.model;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesWaiterServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesBindServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_Factory;
import com.sankuai.sjst.rms.ls.table.api.ApiV1WaiterTablesServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric with one OrderTestServer shared by the whole class; the static setup
 * mounts the table and waiter-table routes and points the lsApi client at that server, and the
 * single test then drives TableModelImpl against it end to end.
 */
@RunWith(RobolectricTestRunner.class)
public class WaiterTablesTest {

    /**
     * A ClassRule, so the folder lasts across all tests and is deleted after the class; it
     * supplies two folders, one for the server data and one for the shop info store.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // One controller instance backs both table routes, so they share one set of state.
        final OrderTableController controller = server.getOrderTableController();
        // Each servlet is built through its generated factory and members injector, with a lambda
        // supplying the controller, so no dependency graph has to be assembled.
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/tables/waiter", ApiV1TablesWaiterServlet_Factory.create(
                ApiV1TablesWaiterServlet_MembersInjector.create(() -> controller)).get());
        // The server's getTableService is passed as the supplier for the controller's table
        // service.
        final WaiterTableController waiterTables = WaiterTableController_Factory.create(
                WaiterTableController_MembersInjector.create(server::getTableService)).get();
        // Both waiter-table routes are served by this one controller.
        server.serve("/api/v1/waiter-tables", ApiV1WaiterTablesServlet_Factory.create(
                ApiV1WaiterTablesServlet_MembersInjector.create(() -> waiterTables)).get());
        server.serve("/api/v1/waiter-tables/bind", ApiV1WaiterTablesBindServlet_Factory.create(
                ApiV1WaiterTablesBindServlet_MembersInjector.create(() -> waiterTables)).get());
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Copied into a final local so the anonymous provider below can capture it.
        final int port = server.getPort();
        // Registered under the name lsApi; requests made through that config go to the loopback
        // host with the headers and params below.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 登录后的员工 7、设备 3、设备类型 PAD */
            @Override
            public HashMap<String, String> getHeaders() {
                // A fresh map on each call, so a change made for one request does not carry over
                // to the next.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }

            /** 同应用的网络配置，每个请求带上门店与服务员 */
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // These values match the shop id and account id set on ShopInfoManager above.
                params.put("poiId", "9");
                params.put("waiterId", "7");
                return params;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** 应用已启动（时间组件），首次配置同步已做 */
    @Before
    public void startedAndSynced() {
        // Runs before each test; AppContext must be initialised first because the TimeConfig on
        // the next line reads its context.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // An empty business config from the default builder.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
    }

    @Test
    public void servingAllTablesBindsA1ToTheWaiter() {
        // Before binding, the waiter has no selected tables; the timeout makes a stuck request
        // fail the test instead of hanging it.
        assertEquals(Collections.emptyList(), TableModelImpl.INSTANCE.queryWaiterSelectedTables()
                .timeout(30, TimeUnit.SECONDS).blockingFirst());

        // Binding all tables must report true before the second query is made.
        assertTrue(TableModelImpl.INSTANCE.bindWaiterAllTables().timeout(30, TimeUnit.SECONDS).blockingFirst());

        // After binding, the only selected table is 101, so the bind and the later query act on
        // the same server state.
        assertEquals(Collections.singletonList(101), TableModelImpl.INSTANCE.queryWaiterSelectedTables()
                .timeout(30, TimeUnit.SECONDS).blockingFirst());
    }
}
