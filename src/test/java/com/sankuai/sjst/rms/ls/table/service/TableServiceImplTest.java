/*
 * Builds a TableService over a store opened after HostContext is pointed at a per-test temporary
 * folder and a poi 9 user is set. setUp then seeds two areas, three tables and one waiter
 * assignment, and builds the cache and service from the same DAO instances. Each test drives the
 * service only through its public calls and checks returned values or RmsException codes. Failures
 * go through assertCode, which pairs with the call wrapper: the wrapper lets RmsException through
 * and turns any other exception into an AssertionError. tearDown resets MasterPosContext so the
 * user set here stays inside one test.
 */
package com.sankuai.sjst.rms.ls.table.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.thrift.Context;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.domain.WaiterTablesDO;
import com.sankuai.sjst.rms.ls.table.model.AreaTables;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 桌台服务：经 TableModule 的库与 DAO、依赖注入生成的工厂组装，开台、拼桌、清台、转台、并台、联台及其错误码
 */
public class TableServiceImplTest {

    /**
     * A new folder for every test, removed by JUnit afterwards; setUp hands its absolute path to
     * HostContext before any store or DAO is created.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt in every setUp, so no service state is shared between tests.
     */
    private TableService.Iface tableService;

    @After
    public void tearDown() {
        // Undoes the setUser call in setUp so the poi 9 user does not remain set for later tests.
        MasterPosContext.reset();
    }

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        // Poi 9 matches the poiId that req sets and that every query below passes.
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        // One connection source is shared by all four DAOs, so the seed rows and the service's
        // reads and writes all go to one store.
        ConnectionSource cs = TableModule.provideConnection(TableModule.provideDataStore());
        final TableDao tableDao = dao(new TableDao(), cs);
        final AreaDao areaDao = dao(new AreaDao(), cs);
        final TableActivityDao activityDao = dao(new TableActivityDao(), cs);
        final WaiterTablesDao waiterTablesDao = dao(new WaiterTablesDao(), cs);
        // A1 is ranked before A2 in area 1; openShareAndClearTable expects A1's orders before the
        // free A2 in that area's list.
        areaDao.save(area(1, "大厅", 1));
        areaDao.save(area(2, "包间", 2));
        tableDao.save(table(101L, 1, "A1", 1));
        tableDao.save(table(102L, 1, "A2", 2));
        tableDao.save(table(201L, 2, "B1", 1));
        // The only waiter assignment: waiter 7 on table 201, which is in area 2.
        WaiterTablesDO waiterTable = new WaiterTablesDO();
        waiterTable.setWaiterId(7);
        waiterTable.setTableId(201L);
        waiterTablesDao.save(waiterTable);

        // The generated factory and members injector get lambdas that return the already wired
        // DAOs, so the cache reads the seeded rows.
        final TableConfigCacheService cache = TableConfigCacheService_Factory.create(
                TableConfigCacheService_MembersInjector.create(() -> tableDao, () -> areaDao)).get();
        final ActivityEventService eventService = new ActivityEventService();
        // The service receives the same DAO instances used for seeding plus the cache built above,
        // so service, cache and seed data all work on one store.
        tableService = TableModule.provideTableServiceImpl(TableServiceImpl_Factory.create(
                TableServiceImpl_MembersInjector.create(() -> activityDao, () -> tableDao, () -> areaDao,
                        () -> waiterTablesDao, () -> cache, () -> eventService)).get());
    }

    /**
     * Connects the DAO to the shared source, attaches a SyncDaoObserver for it and a
     * CommonInterceptor on its inner common DAO, then returns it so callers keep the concrete
     * type. The cast needs getCommonDao to return a CommonDaoImpl; otherwise setUp fails with
     * ClassCastException.
     */
    private static <T extends CommonDao> T dao(T dao, ConnectionSource cs) {
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) dao.getCommonDao()).setInterceptor(new CommonInterceptor());
        return dao;
    }

    private static AreaDO area(int id, String name, int rank) {
        AreaDO area = new AreaDO();
        area.setAreaId(id);
        area.setName(name);
        area.setRank(rank);
        return area;
    }

    /**
     * Every seeded table has 4 seats; only id, area, name and rank vary.
     */
    private static TableDO table(long id, int areaId, String name, int rank) {
        TableDO table = new TableDO();
        table.setTableId(id);
        table.setAreaId(areaId);
        table.setName(name);
        table.setSeats(4);
        table.setRank(rank);
        return table;
    }

    /**
     * The poi is fixed at 9, so calls differ only in table, order id and customer count.
     */
    private static OpenTableReq req(long tableId, String orderId, int customers) {
        OpenTableReq req = new OpenTableReq();
        req.setPoiId(9);
        req.setTableId(tableId);
        req.setOrderId(orderId);
        req.setCustomerCount(customers);
        return req;
    }

    /**
     * Passes only if the call throws an RmsException whose code equals code.getCode(). A normal
     * return reaches fail, whose AssertionError is not caught here, and any other exception
     * escapes and fails the test.
     */
    private static void assertCode(ExceptionCode code, Runnable call) {
        try {
            call.run();
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(code.getCode(), e.getCode());
        }
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so service calls can be written as
     * lambdas for assertCode.
     */
    private interface TableCall {
        void run() throws Exception;
    }

    /**
     * RmsException is rethrown unchanged (it is thrown from run without a throws clause, so it is
     * unchecked) and assertCode can read its code. Any other exception becomes an AssertionError,
     * so it fails the test instead of matching a code.
     */
    private static Runnable call(TableCall call) {
        return () -> {
            try {
                call.run();
            } catch (RmsException e) {
                throw e;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
    }

    @Test
    public void openShareAndClearTable() throws Exception {
        // Opening free table A1 yields a positive activity id and the waiting-for-order status.
        TableComboTO opened = tableService.openTable(9, req(101L, "o1", 2), OpenTableType.OPEN_TABLE.getCode());
        assertTrue(opened.getActivityId() > 0);
        assertEquals("A1", opened.getName());
        assertEquals(2, opened.getCustomerCount());
        assertEquals(TableShowStatus.TO_BE_ORDER.getStatus(), opened.getShowStatus());

        // 已开台的桌台不能再开台，只能拼桌；空闲桌台不能拼桌
        assertCode(ExceptionCode.TABLE_OPEN_IS_BUSY,
                call(() -> tableService.openTable(9, req(101L, "o9", 2), OpenTableType.OPEN_TABLE.getCode())));
        // Sharing busy A1 adds order o2 with virtual number 1 beside o1.
        TableComboTO shared = tableService.openTable(9, req(101L, "o2", 3), OpenTableType.SHARE_TABLE.getCode());
        assertEquals(1, shared.getVirtualNum());
        assertCode(ExceptionCode.TABLE_SHARE_NOT_FOUND,
                call(() -> tableService.openTable(9, req(102L, "o3", 1), OpenTableType.SHARE_TABLE.getCode())));

        // 区域 1：A1 上两单，A2 空闲
        AreaTables hall = tableService.getAreaTables(9, Collections.singletonList(1)).getAreaTables().get(0);
        assertEquals("大厅", hall.getArea().getName());
        List<TableComboTO> combos = hall.getTableComboTOList();
        // Three entries: A1 once per order (o1, o2) and A2 once as free.
        assertEquals(3, combos.size());
        assertEquals("o1", combos.get(0).getOrderId());
        assertEquals("o2", combos.get(1).getOrderId());
        assertEquals(TableShowStatus.FREE.getStatus(), combos.get(2).getShowStatus());
        assertEquals(102L, combos.get(2).getTableId());

        // The shared order o2 still resolves to table A1 and its area.
        SimpleTableTO simple = tableService.getActivityByOrderId(9, "o2");
        assertEquals("A1", simple.getName());
        assertEquals("大厅", simple.getAreaName());
        assertEquals(1, simple.getAreaId());

        // The first clear of o1 returns true and the second returns false, since o1 is already
        // gone; o2 stays, so A1 keeps one busy activity.
        assertTrue(tableService.clearTable(9, Lists.newArrayList("o1")));
        assertFalse(tableService.clearTable(9, Lists.newArrayList("o1")));
        assertNull(tableService.getTableComboByOrderId(9, "o1"));
        assertEquals(1, tableService.getBusyActivity(9, 101L).size());
    }

    @Test
    public void openTableRefusesBadCustomerCountAndUnknownTable() {
        // Only 0 and 100 are pinned here as rejected counts; counts 2 and 3 succeed in the other
        // tests.
        assertCode(ExceptionCode.TABLE_OPEN_CUSTOMER_COUNT,
                call(() -> tableService.openTable(9, req(101L, "o1", 0), OpenTableType.OPEN_TABLE.getCode())));
        assertCode(ExceptionCode.TABLE_OPEN_CUSTOMER_COUNT,
                call(() -> tableService.openTable(9, req(101L, "o1", 100), OpenTableType.OPEN_TABLE.getCode())));
        // Table 999 was never seeded.
        assertCode(ExceptionCode.TABLE_NOT_FOUND,
                call(() -> tableService.openTable(9, req(999L, "o1", 2), OpenTableType.OPEN_TABLE.getCode())));
    }

    @Test
    public void transferAndMergeTables() throws Exception {
        // A1 and B1 are both busy before the transfer checks.
        tableService.openTable(9, req(101L, "o1", 2), OpenTableType.OPEN_TABLE.getCode());
        tableService.openTable(9, req(201L, "o2", 2), OpenTableType.OPEN_TABLE.getCode());

        TransferTableReq toBusy = new TransferTableReq();
        toBusy.setOrderId("o1");
        toBusy.setTableId(201L);
        // Moving o1 onto busy B1 is refused; moving it to free A2 then returns A2's id and leaves
        // A1 with no busy activity.
        assertCode(ExceptionCode.TABLE_TRANSFER_TARGET_BUSY, call(() -> tableService.transferTable(new Context(), toBusy)));
        TransferTableReq toFree = new TransferTableReq();
        toFree.setOrderId("o1");
        toFree.setTableId(102L);
        assertEquals(102L, tableService.transferTable(new Context(), toFree).getTableId());
        assertTrue(tableService.getBusyActivity(9, 101L).isEmpty());
        // The map is keyed by table id; Integer.valueOf makes assertEquals compare objects,
        // matching the map's Integer value.
        assertEquals(Integer.valueOf(2), tableService.getAreasByTableIds(9, Lists.newArrayList(201L)).get(201L));

        // Merging an order into itself is refused.
        assertCode(ExceptionCode.TABLE_MERGE_BY_MYSELF, call(() -> tableService.mergeTable(new Context(), "o1", "o1")));
        // Merging o1 into o2 returns o2's combo and removes o1's activity, so the next merge from
        // o1 fails because its origin is now free.
        assertEquals("o2", tableService.mergeTable(new Context(), "o1", "o2").getOrderId());
        assertNull(tableService.getActivityByOrderId(9, "o1"));
        assertCode(ExceptionCode.TABLE_MERGE_ORIGIN_FREE, call(() -> tableService.mergeTable(new Context(), "o1", "o2")));

        // 服务员 7 只负责 B1
        List<AreaTables> waiterTables = tableService.getWaiterTables(9, 7).getAreaTables();
        assertEquals(1, waiterTables.size());
        assertEquals("o2", waiterTables.get(0).getTableComboTOList().get(0).getOrderId());
    }

    @Test
    public void unionTablesAndCancelUnion() throws Exception {
        // One request alone is refused for a union.
        assertCode(ExceptionCode.UNION_TABLE_SIZE_ILLEGAL,
                call(() -> tableService.unionTables("u1", Lists.newArrayList(req(101L, "s1", 2)))));
        // The parent u1 sums the sub orders' customers, 2 + 3 = 5, and keeps both sub orders.
        UnionItem union = tableService.unionTables("u1", Lists.newArrayList(req(101L, "s1", 2), req(102L, "s2", 3)));
        assertEquals("u1", union.getParentItem().getOrderId());
        assertEquals(5, union.getParentItem().getCustomerCount());
        assertEquals(2, union.getSubItems().size());
        assertEquals(1, tableService.getUnionTables(9).getTableComboTOList().size());
        // A2 (102) now belongs to union u1, so a union that includes it fails even though B1 is
        // free.
        assertCode(ExceptionCode.TABLE_BUSY_WHEN_UNION,
                call(() -> tableService.unionTables("u2", Lists.newArrayList(req(102L, "x1", 2), req(201L, "x2", 2)))));

        // Kept as an int and reused for both cancelUnion and clearUnion below.
        int unionActivityId = (int) union.getParentItem().getActivityId();
        // Cancel receives the same two sub requests that built the union.
        tableService.cancelUnion(unionActivityId, Lists.newArrayList(req(101L, "s1", 2), req(102L, "s2", 3)));
        assertNull(tableService.getUnionItemByParentOrderId("u1"));
        assertTrue(tableService.getUnionTables(9).getTableComboTOList().isEmpty());
        // 子单作为普通单回到各自桌台
        assertEquals("s2", tableService.getTableComboByOrderId(9, "s2").getOrderId());
        assertEquals(1, tableService.getBusyActivity(9, 101L).size());
        // After cancelling, clearing the same union reports it as already cleaned.
        assertCode(ExceptionCode.TABLE_CLEAN_ALREADY, call(() -> tableService.clearUnion(unionActivityId)));
    }
}
