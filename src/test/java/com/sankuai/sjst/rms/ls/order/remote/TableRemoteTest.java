/*
 * Exercises TableRemote against a real table service backed by a temporary database, looking
 * tables up by order id. setUp points HostContext at the temp folder and sets a master POS user
 * with poi 9 before building anything. It then opens TableModule's connection, seeds area 1 with
 * tables 101 (A1) and 102 (A2), and builds the config cache, the table service and TableRemote
 * through generated factories and members injectors fed with lambda providers. tearDown resets
 * MasterPosContext so the user does not carry into other tests.
 */
package com.sankuai.sjst.rms.ls.order.remote;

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
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 订单侧的桌台远程：经依赖注入生成的工厂接上 TableModule 的桌台服务；按订单查桌台与活动、清台、清联台，找不到桌台时的错误码
 */
public class TableRemoteTest {

    /**
     * JUnit creates a fresh folder for each test and removes it afterwards; setUp hands its path
     * to HostContext.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TableRemote tableRemote;

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Before
    public void setUp() {
        // The file path and the user are set first, before any connection, DAO or service is
        // created below.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        // Poi 9 matches the poiId in every request and the poi passed to every TableRemote call.
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        ConnectionSource cs = TableModule.provideConnection(TableModule.provideDataStore());
        // All four DAOs share one connection source, so the services built below see the same
        // rows.
        final TableDao tableDao = dao(new TableDao(), cs);
        final AreaDao areaDao = dao(new AreaDao(), cs);
        final TableActivityDao activityDao = dao(new TableActivityDao(), cs);
        final WaiterTablesDao waiterTablesDao = dao(new WaiterTablesDao(), cs);
        AreaDO area = new AreaDO();
        area.setAreaId(1);
        area.setName("大厅");
        areaDao.save(area);
        tableDao.save(table(101L, "A1"));
        tableDao.save(table(102L, "A2"));

        // The cache is given the table and area DAOs through providers that return the instances
        // built above.
        final TableConfigCacheService cache = TableConfigCacheService_Factory.create(
                TableConfigCacheService_MembersInjector.create(() -> tableDao, () -> areaDao)).get();
        final ActivityEventService eventService = new ActivityEventService();
        final TableService.Iface tableService = TableModule.provideTableServiceImpl(TableServiceImpl_Factory.create(
                TableServiceImpl_MembersInjector.create(() -> activityDao, () -> tableDao, () -> areaDao,
                        () -> waiterTablesDao, () -> cache, () -> eventService)).get());
        // TableRemote's only injected dependency is the table service built just above.
        tableRemote = TableRemote_Factory.create(TableRemote_MembersInjector.create(() -> tableService)).get();
    }

    /**
     * Attaches the connection source and registers a SyncDaoObserver wrapping the DAO itself. It
     * also sets a CommonInterceptor on the inner common DAO, which it casts to CommonDaoImpl. It
     * returns the same instance typed as passed in.
     */
    private static <T extends CommonDao> T dao(T dao, ConnectionSource cs) {
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) dao.getCommonDao()).setInterceptor(new CommonInterceptor());
        return dao;
    }

    /**
     * A table in area 1, the only area seeded.
     */
    private static TableDO table(long id, String name) {
        TableDO table = new TableDO();
        table.setTableId(id);
        table.setAreaId(1);
        table.setName(name);
        return table;
    }

    /**
     * An open request for poi 9 with 2 customers, used both to open tables and as union sub items.
     */
    private static OpenTableReq req(long tableId, String orderId) {
        OpenTableReq req = new OpenTableReq();
        req.setPoiId(9);
        req.setTableId(tableId);
        req.setOrderId(orderId);
        req.setCustomerCount(2);
        return req;
    }

    @Test
    public void openQueryAndClearByOrder() throws Exception {
        // Opening table 101 for o1 returns an activity id, and the lookup by order must return the
        // same id.
        TableComboTO opened = tableRemote.openTable(9, req(101L, "o1"), OpenTableType.OPEN_TABLE);
        assertEquals(opened.getActivityId(), tableRemote.queryActivityIdByOrderId(9, "o1"));
        assertEquals("A1", tableRemote.queryTableByOrderId(9, "o1").getName());

        // After clearing, the two lookups behave differently. The table lookup returns null, while
        // the activity lookup throws TABLE_NOT_FOUND.
        tableRemote.clearTable(9, "o1");
        assertNull(tableRemote.queryTableByOrderId(9, "o1"));
        try {
            tableRemote.queryActivityIdByOrderId(9, "o1");
            fail("cleared order has no table");
        } catch (RmsException e) {
            assertEquals(ExceptionCode.TABLE_NOT_FOUND.getCode(), e.getCode());
        }
        // 反结到不存在的桌台：失败只记日志，返回 false
        assertFalse(tableRemote.strikeNormalOrder(req(999L, "o1")));
    }

    @Test
    public void clearUnionByParentOrderClearsSubTables() throws Exception {
        // Unites tables 101 and 102 under parent order u1, with sub orders s1 and s2. The union
        // item then lists both as sub items.
        tableRemote.unionTables("u1", Lists.newArrayList(req(101L, "s1"), req(102L, "s2")));
        assertEquals(2, tableRemote.getUnionItemByParentOrderId("u1").getSubItems().size());

        // Clearing by the parent order removes the union item and leaves no busy activity on
        // either table.
        tableRemote.clearUnion(9, "u1");
        assertNull(tableRemote.getUnionItemByParentOrderId("u1"));
        assertTrue(tableRemote.getBusyActivity(9, 101L).isEmpty());
        assertTrue(tableRemote.getBusyActivity(9, 102L).isEmpty());
    }
}
