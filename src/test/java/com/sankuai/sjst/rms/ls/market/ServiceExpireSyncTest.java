/*
 * Wires the expire-service sync by hand. A ServiceExpireDao runs over a Market-module data store
 * in a temporary directory, and an ExpireServiceRemote's CloudApi proxy answers from the cloud
 * field. A ServiceExpireService and a ServiceExpireListener get their fields filled by reflection.
 * After contextInitialized, posting a MasterLoginEvent on the EventServiceImpl triggers a fetch
 * whose result replaces the stored rows. The controller reads the same DAO. Because the sync is
 * checked only by polling or after a sleep, the assertions do not assume it has finished when post
 * returns.
 */
package com.sankuai.sjst.rms.ls.market;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.ApiResponse;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.ExpireServiceTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryExpireServiceListResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.MasterLoginEvent;
import com.sankuai.sjst.rms.ls.market.api.ExpireServiceController;
import com.sankuai.sjst.rms.ls.market.common.enums.ServicePackTypeEnum;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;
import com.sankuai.sjst.rms.ls.market.listener.ServiceExpireListener;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote;
import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;
import com.sankuai.sjst.rms.ls.market.to.QueryExpireServiceListTO;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 到期服务的同步：主收银登录后从云端拉取到期服务，替换本地的列表，查询接口按它给出提示；云端失败时本地列表不变
 */
public class ServiceExpireSyncTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 86400000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ServiceExpireDao dao;
    private ExpireServiceController controller;
    private EventServiceImpl eventService;
    /** 云端的应答；null 时云端不可达 */
    private volatile ApiResponse<QueryExpireServiceListResp> cloud;

    @Before
    public void setUp() throws Exception {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        // The master user with poi 9 is in place before any event is posted.
        MasterPosContext.setUser(user);
        // Only the ServiceExpireDO table is created and upgraded in this Market store.
        List<Class> tables = new ArrayList<>();
        tables.add(ServiceExpireDO.class);
        dao = new ServiceExpireDao();
        dao.setConnectionSource(new DefaultDataSourceStore.Builder().moduleName("Market")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Market"))
                .build().getJDBCPooledConnectionSource());
        dao.registerObserver(new SyncDaoObserver(dao));

        ExpireServiceRemote remote = new ExpireServiceRemote();
        set(remote, "cloudApi", Proxy.newProxyInstance(CloudApi.class.getClassLoader(), new Class[] {CloudApi.class},
                (proxy, method, args) -> new ApiCall<>(new Reply(cloud))));
        ServiceExpireService service = new ServiceExpireService();
        set(service, "serviceExpireDao", dao);
        set(service, "expireServiceRemote", remote);
        eventService = new EventServiceImpl();
        ServiceExpireListener listener = new ServiceExpireListener();
        set(listener, "eventService", (dagger.Lazy<EventServiceImpl>) () -> eventService);
        set(listener, "serviceExpireService", (dagger.Lazy<ServiceExpireService>) () -> service);
        // Must run before any MasterLoginEvent is posted, so the listener is ready to react.
        listener.contextInitialized(null);
        controller = new ExpireServiceController();
        set(controller, "serviceExpireDao", dao);
    }

    @After
    public void tearDown() {
        MasterPosContext.reset();
    }

    @Test
    public void afterMasterLoginTheCloudListReplacesTheStoredOneAndACloudFailureKeepsIt() throws Exception {
        long today = DateUtils.getTodayStartTime();
        // The pre-existing row ends in 20 days; the sync should replace it.
        dao.batchSave(Collections.singletonList(stored(today + 20 * DAY)));
        // The basic pack ends 3.5 days after today's start and is shown as 3 days left; the single
        // pack ends half a day in and counts as expiring today.
        cloud = ok(service(11L, 1, "门店", ServicePackTypeEnum.BASIC, today + 3 * DAY + DAY / 2),
                service(12L, 2, "外卖", ServicePackTypeEnum.SINGLE, today + DAY / 2));

        eventService.post(MasterLoginEvent.builder().build());
        // Waiting for exactly 2 rows shows the stored row was replaced, not appended to, which
        // would give 3.
        QueryExpireServiceListTO result = awaitServices(2);
        assertEquals("当前店铺还有3天到期，请联系销售人员购买", result.getServiceTOs().get(0).getOperationText());
        assertEquals("外卖今天即将到期，请联系销售人员购买", result.getServiceTOs().get(1).getOperationText());

        // With cloud null the Reply throws IOException, standing in for a network failure.
        cloud = null;
        eventService.post(MasterLoginEvent.builder().build());
        Thread.sleep(300);
        // After the failed sync the two rows from the earlier sync are still listed.
        assertEquals(2, controller.queryExpireServiceList().getServiceTOs().size());
    }

    /**
     * Polls every 20 ms for up to 5 seconds, then asserts, so a timeout reports the last size
     * seen.
     */
    private QueryExpireServiceListTO awaitServices(int size) throws Exception {
        long deadline = System.currentTimeMillis() + 5000;
        QueryExpireServiceListTO result = controller.queryExpireServiceList();
        while (result.getServiceTOs().size() != size && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            result = controller.queryExpireServiceList();
        }
        assertEquals(size, result.getServiceTOs().size());
        return result;
    }

    private static ServiceExpireDO stored(long endDate) {
        ServiceExpireDO service = new ServiceExpireDO();
        service.setId(1L);
        service.setServiceId(5);
        service.setServiceName("会员");
        service.setServicePackType(ServicePackTypeEnum.SINGLE.getCode());
        // The start date is set a year before the end date; only the end date drives the reminder.
        service.setStartDate(endDate - 365 * DAY);
        service.setEndDate(endDate);
        return service;
    }

    private static ExpireServiceTO service(long id, int serviceId, String name, ServicePackTypeEnum pack, long endDate) {
        ExpireServiceTO service = new ExpireServiceTO();
        service.id = id;
        service.serviceId = serviceId;
        service.serviceName = name;
        service.servicePackType = pack.getCode();
        service.serviceType = 1;
        service.startDate = endDate - 365 * DAY;
        service.endDate = endDate;
        // Reminders begin 15 days before the end date, so both cloud entries, ending within 4
        // days, get a reminder text.
        service.expireBeforeRemindDays = 15;
        service.expireAfterRemindDays = 7;
        return service;
    }

    private static ApiResponse<QueryExpireServiceListResp> ok(ExpireServiceTO... services) {
        QueryExpireServiceListResp resp = new QueryExpireServiceListResp();
        List<ExpireServiceTO> list = new ArrayList<>();
        Collections.addAll(list, services);
        resp.setServiceTOs(list);
        ApiResponse<QueryExpireServiceListResp> body = new ApiResponse<>();
        // Code 0 is the success code, so the remote takes data as the result.
        body.setCode(0);
        body.setData(resp);
        return body;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the target's own class, so a field declared in a
        // superclass would not be found.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * 云端的一次应答：无应答时按网络失败
     */
    private static class Reply implements Call<ApiResponse<QueryExpireServiceListResp>> {
        private final ApiResponse<QueryExpireServiceListResp> body;

        Reply(ApiResponse<QueryExpireServiceListResp> body) {
            this.body = body;
        }

        @Override
        public Response<ApiResponse<QueryExpireServiceListResp>> execute() throws IOException {
            if (body == null) {
                throw new IOException("cloud unreachable");
            }
            return Response.success(body, new com.sankuai.ng.retrofit2.raw.Response() {
                public String url() {
                    return "http://127.0.0.1/api";
                }

                public int code() {
                    return 200;
                }

                public String reason() {
                    return "OK";
                }

                public List<Header> headers() {
                    return Collections.emptyList();
                }

                public ResponseBody body() {
                    return null;
                }
            });
        }

        /**
         * enqueue never calls back, so only the synchronous execute path produces an answer.
         */
        public void enqueue(Callback<ApiResponse<QueryExpireServiceListResp>> callback) {
        }

        public boolean isExecuted() {
            return false;
        }

        public void cancel() {
        }

        public boolean isCanceled() {
            return false;
        }

        /**
         * Returning this is enough for cloning, since the only state is the final body.
         */
        public Call<ApiResponse<QueryExpireServiceListResp>> clone() {
            return this;
        }

        public Request request() {
            return null;
        }
    }
}
