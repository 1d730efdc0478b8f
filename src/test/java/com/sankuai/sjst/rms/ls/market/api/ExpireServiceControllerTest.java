/*
 * Tests the expire-service query end to end. setUp points the host file path at a per-test
 * temporary folder, builds a Market data source holding only the ServiceExpireDO table, and hands
 * its DAO straight to a new controller. Rows are saved under whichever poi is logged in through
 * MasterPosContext. They are then read back either through the real servlet on Jetty over HTTP or
 * by calling the controller directly. tearDown stops the server if one was started and clears the
 * logged-in user, so no test sees another's poi.
 */
package com.sankuai.sjst.rms.ls.market.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.connection.JdbcConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.market.common.enums.ServicePackTypeEnum;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;
import com.sankuai.sjst.rms.ls.market.to.QueryExpireServiceListTO;
import com.sankuai.sjst.rms.ls.market.to.ServiceTO;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 到期服务列表（/api/v1/market/query-expire-service-list，127.0.0.1 上的 Jetty）：本门店的服务按剩余天数给出提示文案；
 * 已过期的单项服务不返回，已过期的基础服务同时进入弹窗列表
 */
public class ExpireServiceControllerTest {

    /**
     * One day in milliseconds. End dates below are today's start plus whole or half days; for
     * example, today + 3 * DAY + DAY / 2 lands at noon three days out.
     */
    private static final long DAY = 86400000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ExpireServiceController controller;
    private ServiceExpireDao dao;
    private Server server;

    @Before
    public void setUp() {
        // Set before the data source is built, so the store builder below sees the temporary
        // folder as the host file path.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // Poi 9 is the store both tests save under and query as.
        login(9);
        List<Class> tables = new ArrayList<>();
        tables.add(ServiceExpireDO.class);
        JdbcConnectionSource connectionSource = new DefaultDataSourceStore.Builder().moduleName("Market")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Market"))
                .build().getJDBCPooledConnectionSource();
        dao = new ServiceExpireDao();
        dao.setConnectionSource(connectionSource);
        dao.registerObserver(new SyncDaoObserver(dao));
        controller = new ExpireServiceController();
        // The controller reads this field directly, so no injection graph is needed.
        controller.serviceExpireDao = dao;
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test only calls the controller directly, as the pop-up test does.
        if (server != null) {
            server.stop();
        }
        // Clears the user set by login, so a later test starts with no poi.
        MasterPosContext.reset();
    }

    /** 收银端查询到期服务列表（json） */
    private JsonObject queryOverHttp() throws Exception {
        // Port 0 lets the OS pick a free port; the real one is read back from the connector after
        // start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // The servlet is built through its generated factory and members injector, with a lambda
        // as the Lazy provider that returns this test's controller.
        handler.addServlet(new ServletHolder(ApiV1MarketQueryExpireServiceListServlet_Factory.create(
                ApiV1MarketQueryExpireServiceListServlet_MembersInjector.create(() -> controller)).get()),
                "/api/v1/market/query-expire-service-list");
        server.setHandler(handler);
        server.start();
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port
                + "/api/v1/market/query-expire-service-list").openConnection();
        // A 200 only shows the request reached the servlet; the business result is checked through
        // the code field in the JSON.
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            // The body is read whole as UTF-8 because the remind texts are Chinese.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void login(int poiId) {
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(poiId);
        MasterPosContext.setUser(user);
    }

    /**
     * The start date is fixed at 365 days before the end; only the end date and pack type vary
     * between rows.
     */
    private static ServiceExpireDO service(int serviceId, String name, ServicePackTypeEnum pack, long endDate) {
        ServiceExpireDO service = new ServiceExpireDO();
        service.setServiceId(serviceId);
        service.setServiceName(name);
        service.setServicePackType(pack.getCode());
        service.setStartDate(endDate - 365 * DAY);
        service.setEndDate(endDate);
        return service;
    }

    @Test
    public void listsServicesOfThisPoiWithTheirRemindText() throws Exception {
        // All end dates are relative to the start of today, so the expected texts do not depend on
        // the time of day the test runs.
        long today = DateUtils.getTodayStartTime();
        // Service 1 ends 3.5 days after midnight and expects the three-day text. Service 2 ends at
        // noon today and expects the today text. Service 3 ended at noon yesterday and, being
        // SINGLE, is expected to be left out.
        dao.batchSave(Lists.newArrayList(
                service(1, "门店", ServicePackTypeEnum.BASIC, today + 3 * DAY + DAY / 2),
                service(2, "外卖", ServicePackTypeEnum.SINGLE, today + DAY / 2),
                service(3, "会员", ServicePackTypeEnum.SINGLE, today - DAY / 2)));
        // Service 4 is saved while poi 10 is logged in, then poi 9 is restored, so the query must
        // not return it.
        login(10);
        dao.batchSave(Lists.newArrayList(service(4, "其他门店", ServicePackTypeEnum.SINGLE, today + 5 * DAY)));
        login(9);

        JsonObject answer = queryOverHttp();

        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        JsonArray services = answer.getAsJsonObject("data").getAsJsonArray("serviceTOs");
        // Two entries, services 1 and 2; the expected order puts the basic service before the
        // single one.
        assertEquals(2, services.size());
        assertEquals("当前店铺还有3天到期，请联系销售人员购买", services.get(0).getAsJsonObject().get("operationText").getAsString());
        assertEquals("外卖今天即将到期，请联系销售人员购买", services.get(1).getAsJsonObject().get("operationText").getAsString());
        // The pop-up list stays empty because the only expired service is a single service.
        assertEquals(0, answer.getAsJsonObject("data").getAsJsonArray("popUpServiceTOs").size());
    }

    @Test
    public void expiredBasicServiceAlsoGoesToThePopUpList() throws Exception {
        long today = DateUtils.getTodayStartTime();
        // The basic service ended two days before today's start, so it is already expired.
        dao.batchSave(Lists.newArrayList(service(1, "门店", ServicePackTypeEnum.BASIC, today - 2 * DAY)));

        // Called directly rather than over HTTP, so the returned objects can be compared by
        // identity.
        QueryExpireServiceListTO result = controller.queryExpireServiceList();

        assertEquals(1, result.getServiceTOs().size());
        ServiceTO basic = result.getServiceTOs().get(0);
        assertEquals("当前店铺已到期，您可继续查看历史数据。如需使用请联系销售人员购买", basic.getOperationText());
        assertEquals(1, result.getPopUpServiceTOs().size());
        // The pop-up list must hold the very same ServiceTO object, not an equal copy.
        assertSame(basic, result.getPopUpServiceTOs().get(0));
    }
}
