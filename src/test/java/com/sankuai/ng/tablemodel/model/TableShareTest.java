/*
 * 拼桌：A1 开台 3 位客人后，应用的桌台模型 TableModelImpl 在 A1 上再开一单 2 位客人（127.0.0.1 上的本地服务
 * POST /api/v1/order-tables/share）：得到 A1 上的另一张订单，再取桌台时 A1 为拼桌，两单各为一张子桌台。
 */
package com.sankuai.ng.tablemodel.model;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesShareServlet_MembersInjector;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Runs under Robolectric with one local order server; the single test opens A1 and then shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class TableShareTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // The controller comes from the server and backs both mapped routes, so sharing and
        // querying see one table state.
        final OrderTableController controller = server.getOrderTableController();
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        // Maps the share path the same way as the query route above.
        server.serve("/api/v1/order-tables/share", ApiV1OrderTablesShareServlet_Factory.create(
                ApiV1OrderTablesShareServlet_MembersInjector.create(() -> controller)).get());
        // Started after both routes are mapped.
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Called last, after start and after the shop login data is set.
        server.registerLsApi();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** 应用已启动（时间组件），首次配置同步已做 */
    @Before
    public void startedAndSynced() {
        // Before each test: an app context, a time manager and a default-built business config.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
    }

    /**
     * Takes the first table of the first area from a query over all areas; on this server that is
     * A1.
     */
    private static TableTO tableA1() {
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        return areas.get(0).getTableTOList().get(0);
    }

    @Test
    public void sharingAnOpenedTableAddsASecondOrder() {
        // The first order on A1 is for 3 guests, with no VIP card, approver or interim auth code
        // (-1) and the default commission on.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(tableA1()).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();

        // A1 is queried again so the request holds the now-open table; unlike the open, the share
        // request sets no approver or interim auth code.
        TableTO shared = TableModelImpl.INSTANCE.jointTables(new TableReq().setTable(tableA1()).setCustomCount(2)
                .setVipCardId(-1).setDefaultCommission(true)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(TableShowStatus.OPEN, shared.getStatus());
        assertEquals(2, shared.getCustomCount());
        // The share makes a new order rather than joining the first one.
        assertNotEquals(opened.getOrderId(), shared.getOrderId());

        // 桌台页：A1 为拼桌，两份订单各为一张子桌台
        TableTO shown = tableA1();
        // The table list now shows A1 as MERGE instead of OPEN.
        assertEquals(TableShowStatus.MERGE, shown.getStatus());
        // Collecting the sub-table order ids into a set ignores their order; equality with the two
        // ids means both orders are present and no other.
        Set<String> orders = new HashSet<>();
        for (TableTO part : shown.getSubTables()) {
            orders.add(part.getOrderId());
        }
        assertEquals(new HashSet<>(Arrays.asList(opened.getOrderId(), shared.getOrderId())), orders);
    }
}
