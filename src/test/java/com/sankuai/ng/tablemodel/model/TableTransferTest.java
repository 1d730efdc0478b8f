/*
 * 转台：大厅有 A1、A2，A1 开台 3 位客人后，应用的桌台模型 TableModelImpl 把这单转到 A2（127.0.0.1 上的本地服务
 * POST /api/v1/order-tables/transfer）：结果为成功、转到 A2 的同一单；再取桌台时 A2 为已开台、A1 空出。
 */
package com.sankuai.ng.tablemodel.model;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableResult;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesTransferServlet_MembersInjector;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs under Robolectric with one local order server whose hall holds A1 and A2; the single test
 * moves an order between them.
 */
@RunWith(RobolectricTestRunner.class)
public class TableTransferTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // Adds A2 with id 102 before the controller is fetched and the server starts, so queries
        // return both tables.
        server.addTable(102L, "A2");
        // One controller backs the query and transfer routes, so both work on the same tables.
        final OrderTableController controller = server.getOrderTableController();
        server.serve("/api/v1/tables/query", ApiV1TablesQueryServlet_Factory.create(
                ApiV1TablesQueryServlet_MembersInjector.create(() -> controller)).get());
        server.serve("/api/v1/order-tables/transfer", ApiV1OrderTablesTransferServlet_Factory.create(
                ApiV1OrderTablesTransferServlet_MembersInjector.create(() -> controller)).get());
        // Started after both routes are mapped.
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Called after start and after the shop login data is set.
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

    /** 桌台页取全部区域后大厅里名为 name 的桌 */
    private static TableTO table(String name) {
        // Queries all areas and scans only the first one, which holds both tables.
        List<AreaVO> areas = TableModelImpl.INSTANCE.getTablesOfTheArea("")
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        for (TableTO table : areas.get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        // A name not found in the first area fails the test, with that name as the message.
        throw new AssertionError(name);
    }

    /** 在名为 name 的桌上开台 guests 位客人 */
    private static TableTO open(String name, int guests) {
        // Fetches the table fresh, then opens it with -1 for VIP card, approver and interim auth
        // code and with the default commission on.
        return TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table(name)).setCustomCount(guests)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void anOpenedOrderMovesFromA1ToA2() {
        TableTO opened = open("A1", 3);

        // Both tables are queried fresh, so A1 carries its new order and A2 is still free; the
        // third argument is false.
        TableResult moved = TableModelImpl.INSTANCE.transferTable(table("A1"), table("A2"), false)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(moved.isSuccess());
        // The same order id, now reported on A2, shows that the order was moved, not copied.
        assertEquals(opened.getOrderId(), moved.getTableTO().getOrderId());
        assertEquals("A2", moved.getTableTO().getName());

        // A fresh query, not the transfer reply, shows A2 open with the order.
        TableTO a2 = table("A2");
        assertEquals(TableShowStatus.OPEN, a2.getStatus());
        assertEquals(opened.getOrderId(), a2.getOrderId());
        // The guest count of 3 moves with the order.
        assertEquals(3, a2.getCustomCount());
        // A1 is free again once its order has left.
        assertEquals(TableShowStatus.FREE, table("A1").getStatus());
    }
}
