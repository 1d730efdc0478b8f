/*
 * 锁台的规则：A1 下单后，7 号员工经订单门面（DealOperations.getOrderFacade().lockTable）锁台，本地服务的订单与桌台记下锁台人 7、
 * 订单版本加一；拿旧版本再锁被拒（订单版本已变更）；8 号员工不强制锁台时本地服务请店员确认（桌台已锁台，是否继续操作），
 * 确认后强制执行改由 8 号锁定；桌台页的解锁（TableModelImpl.unlockTable，不带版本）去掉锁台人。
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesLockServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesLockServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Locks A1's order through the facade over HTTP, then straight through `server.orderTableManager`
 * as another staff member, and unlocks through the table model. It checks the version, order
 * header and table list after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTableLockTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by the single test and the static helpers below, which read the server's DAO and
     * services directly.
     */
    private static OrderTestServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new OrderTestServer(tmp.newFolder());
        // The server's own controller, so the lock servlet and `server.orderTableManager` act on
        // the same order and table stores.
        final OrderTableController controller = server.getOrderTableController();
        // Added before `start()`, alongside the open-table and ordering servlets the server mounts
        // itself.
        server.serve("/api/v1/order-tables/lock", ApiV1OrderTablesLockServlet_Factory.create(
                ApiV1OrderTablesLockServlet_MembersInjector.create(() -> controller)).get());
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // After `start()`, because it reads the port Jetty bound.
        server.registerLsApi();
    }

    @Before
    public void started() {
        // Per-test setup of the application context and `TimeManager` the facade and table model
        // calls use.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void aLockTakenByAnotherStaffAsksFirstAndAStaleVersionIsRefused() throws Exception {
        String orderId = server.orderAtA1();
        // The version right after ordering; every later expected version is counted from this one.
        int version = version(orderId);

        // Locks as the logged-in staff 7 (from the request headers); the result is the new order
        // version.
        int locked = DealOperations.getOrderFacade().lockTable(orderId, version, true, false)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // A successful lock bumps the version by exactly one, e.g. 3 becomes 4. The next line
        // checks the stored header agrees.
        assertEquals(version + 1, locked);
        assertEquals(version + 1, version(orderId));
        assertEquals(7, lockOperatorOf(orderId));
        // The lock holder is also written to the table record that the table list reports.
        assertEquals(7, a1().getLockOperatorId());

        try {
            // Reuses the original version, now one behind the stored one, so the server must
            // refuse it.
            DealOperations.getOrderFacade().lockTable(orderId, version, true, false).timeout(30, TimeUnit.SECONDS).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            // `blockingFirst` rethrows the failure as a `RuntimeException`, so the server's error
            // code is read from the `ApiException` cause.
            assertEquals(ExceptionCode.ORDER_VERSION_ILLEGAL.getCode(), ((ApiException) e.getCause()).getErrorCode());
        }

        // Staff 8 on slave device 4, a different device and staff from the lock holder 7 on device
        // 3.
        BaseParam other = new BaseParam(4, 8, DeviceType.SLAVE_POS);
        try {
            // Called on the manager directly with the current version; the second argument 0 makes
            // it ask for confirmation instead of taking the lock.
            server.orderTableManager.lockTable(lockReq(orderId, locked), 0, other);
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.ORDER_CONTINUE_ORDER_TABLE_LOCK.getCode(), e.getCode());
        }
        // The refused attempt must leave the holder unchanged.
        assertEquals(7, lockOperatorOf(orderId));
        // With 1 the lock is taken over: the version goes from `locked` to `locked + 1` and the
        // holder becomes 8.
        assertEquals(locked + 1, (int) server.orderTableManager.lockTable(lockReq(orderId, locked), 1, other));
        assertEquals(8, lockOperatorOf(orderId));

        // Unlocks without passing a version; the version moves one more, to `locked + 2`.
        int unlocked = TableModelImpl.INSTANCE.unlockTable(orderId, 0).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(locked + 2, unlocked);
        // 0 marks no lock holder, on both the order header and the A1 table record.
        assertEquals(0, lockOperatorOf(orderId));
        assertEquals(0, a1().getLockOperatorId());
    }

    /**
     * Builds a lock request for the given order version; the type is always 1.
     */
    private static LockTableReq lockReq(String orderId, int version) {
        LockTableReq req = new LockTableReq();
        req.setOrderId(orderId);
        req.setType(1);
        req.setOrderVersion(version);
        return req;
    }

    private static int version(String orderId) throws Exception {
        // Reads the stored order version straight from the DAO.
        return server.getOrderDao().query(orderId).getBase().getOrderVersion();
    }

    /** 本地服务应答的订单头上的锁台人 */
    private static int lockOperatorOf(String orderId) throws Exception {
        // Converts the stored DO to the business object to read the lock holder from the order
        // header.
        return OrderBOTransHelper.do2Bo(server.getOrderDao().query(orderId)).getBase().getLockOperatorId();
    }

    /** 本地服务桌台列表上的 A1 */
    private static TableComboTO a1() throws Exception {
        // Scans every area of poi 9 and each table in it for the name "A1", returning the first
        // match. If none is found it throws `AssertionError`, failing the test.
        for (AreaTables area : server.getOrderTableService().getAreaTables(9, null).getAreaTables()) {
            for (TableComboTO table : area.getTableComboTOList()) {
                if ("A1".equals(table.getName())) {
                    return table;
                }
            }
        }
        throw new AssertionError("A1");
    }
}
