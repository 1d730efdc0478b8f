/*
 * Wires the config, push and table modules through their generated factories over databases in a
 * temporary folder, and registers TableConfigListener on a shared event service. TableService and
 * WaiterTableController are then built on the same DAOs and cache the listener writes to. Saving
 * table JSON through the config service raises the config version. The test then polls the table
 * DAO until the listener's rewrite shows up, and only afterwards reads through the services. The
 * other test checks the config service's error codes for unknown module names and for modules with
 * nothing saved.
 */
package com.sankuai.sjst.rms.ls.table.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_Factory;
import com.sankuai.sjst.rms.ls.table.api.WaiterTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper_Factory;
import com.sankuai.sjst.rms.ls.table.helper.MsgSendHelper_MembersInjector;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService_Factory;
import com.sankuai.sjst.rms.ls.table.service.ActivityClearService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 桌台配置：配置服务存入桌台模块后发出配置变更，桌台配置监听按配置重写区域与桌台并刷新缓存，
 * 桌台服务与服务员桌台接口随即给出新桌台；删掉的桌台的服务员设置随之删除；配置服务按模块取配置的错误码
 */
public class TableConfigListenerTest {

    /**
     * Two areas (ids 1 and 2) and three tables: 101 and 102 in area 1 with 4 seats each, and 201
     * in area 2 with 8 seats.
     */
    private static final String TABLES_V1 = "{\"areaConfigs\":[{\"id\":1,\"name\":\"大厅\",\"rank\":1},{\"id\":2,\"name\":\"包间\",\"rank\":2}],"
            + "\"tableConfigs\":[{\"id\":101,\"areaId\":1,\"name\":\"A1\",\"seats\":4,\"rank\":1,\"no\":1},"
            + "{\"id\":102,\"areaId\":1,\"name\":\"A2\",\"seats\":4,\"rank\":2,\"no\":2},"
            + "{\"id\":201,\"areaId\":2,\"name\":\"B1\",\"seats\":8,\"rank\":1,\"no\":3}]}";

    /**
     * Keeps only area 1 and table 101, whose seats change from 4 to 6; tables 102 and 201 and area
     * 2 are left out.
     */
    private static final String TABLES_V2 = "{\"areaConfigs\":[{\"id\":1,\"name\":\"大厅\",\"rank\":1}],"
            + "\"tableConfigs\":[{\"id\":101,\"areaId\":1,\"name\":\"A1\",\"seats\":6,\"rank\":1,\"no\":1}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ConfigServiceFacadeImpl configService;

    private TableService.Iface tableService;

    private WaiterTableController waiterTableController;

    private TableDao tableDao;

    private WaiterTablesDao waiterTablesDao;

    @Before
    public void setUp() {
        // Set before any module provides its data store, so the config, push and table databases
        // are all created in this test's folder.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // The master POS user carries store id 9, matching the poiId used in table calls; tearDown
        // resets it.
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        final IEventService eventService = new EventServiceImpl();
        final CashierConfigDao configDao = new CashierConfigDao();
        configDao.setConnectionSource(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(PushModule.provideConnection(PushModule.provideDataStore()));
        ConnectionSource table = TableModule.provideConnection(TableModule.provideDataStore());
        tableDao = new TableDao();
        tableDao.setConnectionSource(table);
        final AreaDao areaDao = new AreaDao();
        areaDao.setConnectionSource(table);
        waiterTablesDao = new WaiterTablesDao();
        waiterTablesDao.setConnectionSource(table);
        final TableActivityDao activityDao = new TableActivityDao();
        activityDao.setConnectionSource(table);

        // The push server is built but never started, and the device stub returns no devices, so
        // config-change pushes reach no client.
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        // The third dependency of the config service is supplied as null.
        configService = ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                () -> configDao, () -> pushSender, () -> null, () -> eventService)).get();
        // The listener and the table service share this one cache instance, so a refresh done by
        // the listener is what the service reads.
        final TableConfigCacheService cache = TableConfigCacheService_Factory.create(
                TableConfigCacheService_MembersInjector.create(() -> tableDao, () -> areaDao)).get();
        final MsgSendHelper msgSendHelper = MsgSendHelper_Factory.create(MsgSendHelper_MembersInjector.create(() -> pushSender)).get();
        final ActivityClearService clearService = ActivityClearService_Factory.create(
                ActivityClearService_MembersInjector.create(() -> activityDao)).get();
        TableConfigListener listener = TableConfigListener_Factory.create(TableConfigListener_MembersInjector.create(
                () -> eventService, () -> configService, () -> areaDao, () -> tableDao, () -> cache, () -> msgSendHelper,
                () -> waiterTablesDao, () -> clearService)).get();
        // Called before any save; the test relies on the listener reacting to the config saves
        // that follow.
        listener.contextInitialized(null);
        final ActivityEventService activityEventService = new ActivityEventService();
        tableService = TableServiceImpl_Factory.create(TableServiceImpl_MembersInjector.create(() -> activityDao, () -> tableDao,
                () -> areaDao, () -> waiterTablesDao, () -> cache, () -> activityEventService)).get();
        waiterTableController = WaiterTableController_Factory.create(
                WaiterTableController_MembersInjector.create(() -> tableService)).get();
    }

    @After
    public void tearDown() {
        // Clears the user and request context set for this test, so later tests start without
        // them.
        MasterPosContext.reset();
        RequestContext.clear();
    }

    @Test
    public void tableConfigReachesTheTableService() throws Exception {
        // Version before the save; one save of the table module is expected to raise it by exactly
        // one.
        long cv = configService.getCv();
        saveTables(TABLES_V1);
        waitForTables(3);
        assertEquals(cv + 1, configService.getCv());
        assertEquals(cv + 1, configService.fetchByModule("table").getCv());
        // Areas come back in rank order with their tables, so area 1's list is A1 then A2.
        AreaTableList areas = tableService.getAreaTables(9, null);
        assertEquals(2, areas.getAreaTables().size());
        assertEquals("大厅", areas.getAreaTables().get(0).getArea().getName());
        assertEquals(Arrays.asList("A1", "A2"), names(areas.getAreaTables().get(0).getTableComboTOList()));
        // Table 201 from the config is valid and an id not in the config is not.
        assertTrue(waiterTableController.tableIdValid(201L));
        assertFalse(waiterTableController.tableIdValid(999L));

        // 开台后该桌不在空闲桌台中；服务员负责所列的 A1 与 B1
        OpenTableReq open = new OpenTableReq();
        open.setPoiId(9);
        open.setTableId(101L);
        open.setOrderId("o-1");
        open.setCustomerCount(2);
        // Opening table 101 removes A1 from the free list, leaving A2 and B1.
        tableService.openTable(9, open, 1);
        assertEquals(Arrays.asList("A2", "B1"), names(waiterTableController.freeTables().getTableComboTOs()));
        WaiterBindTableReq bind = new WaiterBindTableReq();
        bind.setWaiterId(7);
        bind.setType(1);
        // Binds waiter 7 to tables 101 and 201; the waiter view groups them by area, so there are
        // two areas and the first holds only A1.
        bind.setTableIdList(Arrays.asList(101L, 201L));
        assertTrue(waiterTableController.bind(bind));
        AreaTableList mine = tableService.getWaiterTables(9, 7);
        assertEquals(2, mine.getAreaTables().size());
        assertEquals(Arrays.asList("A1"), names(mine.getAreaTables().get(0).getTableComboTOList()));

        // 新配置删掉了 A2、B1 与包间：桌台随之更新，B1 的服务员设置删除
        saveTables(TABLES_V2);
        waitForTables(1);
        assertEquals(6, (int) tableDao.queryById(101L).getSeats());
        assertEquals(Collections.singletonList(101L), waiterTablesDao.queryTableIdsByWaiterId(7));
        assertEquals(1, tableService.getAreaTables(9, null).getAreaTables().size());
    }

    @Test
    public void fetchByModuleErrors() {
        // An unknown module name is a parameter error, and "pad" gives nothing because nothing was
        // saved for it. A list that contains any unknown name is a sync parameter error, and
        // fetchAll has no table config because this test saved none.
        assertCode(ExceptionCode.CONFIG_GET_PARAM_IS_WRONG, () -> configService.fetchByModule("nope"));
        assertCode(ExceptionCode.CONFIG_GET_NOTHING_BY_MODULE, () -> configService.fetchByModule("pad"));
        assertCode(ExceptionCode.CONFIG_SYNC_PARAM_ILLEGAL, () -> configService.fetchByModules("table,nope"));
        assertTrue(configService.fetchAll().getConfigsTO().getTableConfig() == null);
    }

    /**
     * Saves a single "table" module entry, which is what starts the config change the listener
     * reacts to.
     */
    private void saveTables(String json) {
        Map<String, String> contents = new HashMap<>();
        contents.put("table", json);
        configService.save(contents);
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), until the table count matches, then
     * asserts it. The extra 200 ms gives the listener time for the work left after the table
     * rewrite before the services are read.
     */
    private void waitForTables(int count) throws Exception {
        for (int i = 0; i < 100 && tableDao.queryAll().size() != count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, tableDao.queryAll().size());
        Thread.sleep(200);
    }

    /**
     * Table names in list order, so the assertions also check ordering.
     */
    private static List<String> names(List<TableComboTO> tables) {
        List<String> names = new java.util.ArrayList<>();
        for (TableComboTO table : tables) {
            names.add(table.getName());
        }
        return names;
    }

    /**
     * Passes only on an RmsException carrying the expected code; a normal return fails the test.
     */
    private static void assertCode(ExceptionCode code, Runnable call) {
        try {
            call.run();
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(code.getCode(), e.getCode());
        }
    }
}
