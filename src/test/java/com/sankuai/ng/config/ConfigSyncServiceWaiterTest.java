package com.sankuai.ng.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.poi.PoiModel;
import com.sankuai.ng.config.waiter.ConfigWaiterManager;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_Factory;
import com.sankuai.sjst.rms.ls.config.api.ApiV1ConfigsSyncbymoduleServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.config.api.ConfigController;
import com.sankuai.sjst.rms.ls.config.api.ConfigController_Factory;
import com.sankuai.sjst.rms.ls.config.api.ConfigController_MembersInjector;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import javax.servlet.DispatcherType;

/**
 * 连接本地服务后的配置同步（ConnectPresenter 所用的 config-sync-waiter 服务）：没有本地缓存时从 cv 0 起向本地服务
 * （127.0.0.1 上的 Jetty）拉点餐助手的模块，经营配置（含临时菜开关）到 BusinessConfigProvider、门店信息到 IConfigService.getPoi()，
 * 配置版本记为应答的 cv，应答存入配置缓存
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncServiceWaiterTest {

    /**
     * JUnit gives each test a fresh directory here and deletes it afterwards; HostContext's file
     * path points into it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set in startServer and stopped in tearDown; it stays null if the test fails before the
     * server is created.
     */
    private Server server;

    /**
     * Connection to the seeded config store, closed in tearDown.
     */
    private ConnectionSource configCs;

    private static int port;

    /** 应用启动时已登记 lsApi（同一 key 只认第一次），所以在应用创建前登记：发往主收银 IP 上测试服务启动后得到的端口 */
    @BeforeClass
    public static void registerTheLocalServer() throws Exception {
        // The host is built inside getHost rather than captured here, so it reflects the master
        // device and port at the time it is called; at registration neither is set yet.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://" + DeviceDiscoverService.getInstance().getMasterDevice().deviceIp + ":" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @After
    public void tearDown() throws Exception {
        // The null checks let tearDown run when the test fails before the server or the connection
        // exists.
        if (server != null) {
            server.stop();
        }
        if (configCs != null) {
            configCs.close();
        }
    }

    @Test
    public void waiterInitSyncFetchesFromTheLocalServerAppliesAndCachesTheConfig() throws Exception {
        // Context, preferences, the logged-in flag and the file path are all set before
        // ConfigModule.provideDataStore is called below.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();
        ShopInfoManager.getInstance().setLogin(true);
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());

        // 门店配置表：经营设置（版本 7）、门店信息（版本 5）与点餐助手不要的双屏配置（版本 9）
        configCs = ConfigModule.provideConnection(ConfigModule.provideDataStore());
        // The DAO is wired by hand here: a connection source, a sync observer and the common
        // interceptor on its common DAO.
        final CashierConfigDao cashierConfigDao = new CashierConfigDao();
        cashierConfigDao.setConnectionSource(configCs);
        cashierConfigDao.registerObserver(new SyncDaoObserver(cashierConfigDao));
        ((CommonDaoImpl) cashierConfigDao.getCommonDao()).setInterceptor(new CommonInterceptor());
        // businessModes 2 is expected to read back as FAST, and autoCleanTable and tempDish 1 as
        // on. The expected version 7 is this row's cv, not the poi row's 5 or the secondScreen
        // row's 9.
        save(cashierConfigDao, "posBusinessSetting", "{\"businessModes\":2,\"autoCleanTable\":1,\"tempDish\":1}", 7L);
        save(cashierConfigDao, "poi", "{\"poiName\":\"望京店\",\"phone\":\"010-1234\"}", 5L);
        save(cashierConfigDao, "secondScreen", "{}", 9L);
        // Only the DAO is a real dependency; the other three providers return null, and the sync
        // path here works without them.
        final ConfigServiceFacade.Iface configFacade = ConfigModule.provideConfigServiceFacadeImpl(
                ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                        () -> cashierConfigDao, () -> null, () -> null, () -> null)).get());
        final ConfigController configController = ConfigController_Factory.create(
                ConfigController_MembersInjector.create(() -> configFacade)).get();
        // The server must be running and the port stored before the sync below sends its request.
        startServer(configController);

        // 输入 IP 后记下的主收银
        DeviceInfo master = new DeviceInfo();
        // Loopback matches the connector host in startServer; getHost adds the bound port to it.
        master.deviceIp = "127.0.0.1";
        DeviceDiscoverService.getInstance().setMasterDevice(master);
        IConfigSyncServiceWaiter syncService = ServiceLocator.getService(IConfigSyncServiceWaiter.class);
        // toList collects every progress value the sync emits, and blockingGet waits for the
        // stream to complete.
        List<Integer> progress = syncService.initWaiterConfig("trace-1").toList().blockingGet();

        // The final progress value is expected to be 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(7L, syncService.getConfigVersion());
        BusinessConfig3 config = BusinessConfigProvider.getInstance().getConfig();
        assertEquals(BusinessModeType.FAST, config.getModeType());
        assertTrue(config.isAutoCleanTable());
        assertTrue(config.isAddTempEnabled());
        PoiModel poi = ServiceLocator.getService(IConfigService.class).getPoi().getPoiInfo();
        assertEquals("望京店", poi.getPoiName());
        assertEquals("010-1234", poi.getPhone());
        // The cache is written asynchronously, so the test polls up to 200 times at 25 ms
        // intervals, about 5 seconds, and stops as soon as a cache appears.
        ConfigRespThrift cache = null;
        for (int i = 0; i < 200 && cache == null; i++) {
            Thread.sleep(25);
            cache = ConfigCacheManager.getInstance().getConfigCache();
        }
        assertNotNull(cache);
        assertEquals(7L, cache.cv);
    }

    private void startServer(final ConfigController configController) throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the OS pick a free port; getLocalPort reports it once the server has
        // started.
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // Filters run in the order they are added, exception handler first and then request
        // context, for REQUEST dispatches only.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Only the syncbymodule path has a servlet, and it is the only endpoint this test needs.
        handler.addServlet(new ServletHolder(ApiV1ConfigsSyncbymoduleServlet_Factory.create(
                ApiV1ConfigsSyncbymoduleServlet_MembersInjector.create(() -> configController)).get()),
                "/api/v1/configs/syncbymodule");
        server.setHandler(handler);
        server.start();
        // Read after start, because the port is not known until the connector has bound.
        port = connector.getLocalPort();
    }

    /**
     * Builds one config row stamped with the current time and writes it through the DAO, with its
     * observer and interceptor attached.
     */
    private static void save(CashierConfigDao dao, String module, String content, long cv) throws Exception {
        CashierConfigDO row = new CashierConfigDO();
        row.setModule(module);
        row.setContent(content);
        row.setCv(cv);
        row.setUpdateTime(System.currentTimeMillis());
        dao.saveOrUpdate(row);
    }
}
