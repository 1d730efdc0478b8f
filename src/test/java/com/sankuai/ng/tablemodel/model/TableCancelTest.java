/*
 * 撤台（job 20）：A1 开台 3 位客人后，应用的桌台模型 TableModelImpl 撤掉这张桌的订单（127.0.0.1 上的本地服务
 * POST /api/v1/order-tables/cancel），再取桌台时 A1 空闲。
 */
package com.sankuai.ng.tablemodel.model;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1TablesQueryServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric so the app's Android-bound classes work on the JVM; one local order
 * server serves the only test in the class.
 */
@RunWith(RobolectricTestRunner.class)
public class TableCancelTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Server data lives in a fresh folder under the class rule, so each run starts from new
        // data.
        server = new OrderTestServer(tmp.newFolder());
        // One controller backs both routes, so the cancel acts on the same table state that the
        // query reads.
        final OrderTableController controller = server.getOrderTableController();
        // The generated factory and members injector build the servlet with a provider that always
        // returns this controller.
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order-tables/cancel", ApiV1OrderTablesCancelServlet_Factory.create(
                ApiV1OrderTablesCancelServlet_MembersInjector.create(() -> controller)).get());
        // Started only after both routes are in place.
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Final so the anonymous provider can capture the port chosen at start.
        final int port = server.getPort();
        // Binds the name lsApi to this server's address on the loopback interface.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            /** 登录后的员工 7、设备 3、设备类型 PAD */
            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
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
        // Runs before each test: an app context, a time manager created from it, and a
        // default-built business config.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
    }

    /**
     * Fetches all areas (empty area name) and takes the first table of the first area, which is A1
     * in this server's data.
     */
    private static TableTO tableA1() {
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        return areas.get(0).getTableTOList().get(0);
    }

    @Test
    public void cancellingTheOrderOfAnOpenedTableFreesIt() {
        // Opens A1 for 3 guests, with -1 for VIP card, approver and interim auth code, and with
        // the default commission on.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(tableA1()).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // A fresh query confirms the open before cancelling.
        assertEquals(TableShowStatus.OPEN, tableA1().getStatus());

        // Passes the TableTO returned by the open, which carries the new order; the call must emit
        // true.
        assertTrue(TableModelImpl.INSTANCE.cancelTable(opened).timeout(30, TimeUnit.SECONDS).blockingFirst());

        TableTO shown = tableA1();
        // Queried again after the cancel, A1 is back to FREE.
        assertEquals(TableShowStatus.FREE, shown.getStatus());
    }
}
