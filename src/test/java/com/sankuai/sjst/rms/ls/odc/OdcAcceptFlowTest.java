/*
 * Drives the scan-to-order accept flow through OdcOrderController and OdcManager, using the real
 * state objects wired by hand. setUp builds an Odc store with the config and task tables, and
 * answers accept-order center calls with a CloudApi proxy that logs each call into cloudCalls. A
 * MsgSendHelper subclass records broadcast types into pushed, and a DcOrderService lambda logs
 * each table id it is asked to order for. state() gives every state the center, the task service
 * and the message helper. set() then writes each state's next states into its private fields by
 * reflection. Tests steer the proxy through reachable and listAnswer, then assert on the logs and
 * on the stored tasks.
 */
package com.sankuai.sjst.rms.ls.odc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.ApiResponse;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderBaseTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OrderItemTo;
import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcConfigDao;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcConfigDO;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.service.impl.AcceptOrderCenterServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcVerifyServiceImpl;
import com.sankuai.sjst.rms.ls.odc.state.AcceptFinishOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AckGetTaskOdcState;
import com.sankuai.sjst.rms.ls.odc.state.AutoAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.DispatchOdcState;
import com.sankuai.sjst.rms.ls.odc.state.GetTaskDetailState;
import com.sankuai.sjst.rms.ls.odc.state.ManualAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.PreAcceptOdcState;
import com.sankuai.sjst.rms.ls.odc.state.PushTradeOdcState;
import com.sankuai.sjst.rms.ls.odc.state.RejectOdcState;
import com.sankuai.sjst.rms.ls.odc.to.OdcOrderListTO;

import dagger.Lazy;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.ResponseBody;

/**
 * 扫码点餐接单（job 55）：待办列表取自接单中心；接单先回执预接单再回执接单，拒单回执拒单，本地记下任务状态，
 * 已处理的任务不能再接或拒；接单中心不可达时接单失败（ODC_NETWORK_ERROR）且任务仍可再处理；
 * 云端推来的新任务在手动接单方式下通知各设备，自动接单方式下直接接单；接单时按接单中心的订单详情交店内订单下单
 * （店内订单服务这里记下收到的桌台，回一张该桌的订单），本地任务记下生成的订单
 */
public class OdcAcceptFlowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 接单中心：记下每次请求；reachable 为 false 时请求失败（连接不上） */
    private final List<String> cloudCalls = new ArrayList<>();
    /**
     * Read each time a proxy method is called. Flipping it affects later calls only, since each
     * CenterCall keeps the value it was built with.
     */
    private boolean reachable = true;
    /**
     * Data returned for getOdcOrders; null until a test sets a page.
     */
    private Object listAnswer;

    /**
     * Only the message type of each broadcast is kept; the data string is dropped by the helper
     * subclass.
     */
    private final List<MessageEnum> pushed = new ArrayList<>();
    private OdcManager manager;
    private OdcOrderController controller;
    private OdcOrderServiceImpl orderService;
    /**
     * Kept as a field so the new-task test can save the autoTakeOrder setting.
     */
    private OdcConfigDao configDao;

    /** 店内订单服务收到的下单：订单详情里的桌台 id */
    private final List<Long> placedTables = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Set before the store is built, so the builder sees the temporary folder as the host file
        // path.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // OdcModule.provideDataStore 的组装
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(OdcConfigDO.class);
        tables.add(OdcOrderBaseDO.class);
        // Both DAOs below take their connection source from this one store.
        DefaultDataSourceStore store = new DefaultDataSourceStore.Builder().moduleName("Odc")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Odc")).build();
        OdcOrderBaseDao orderBaseDao = new OdcOrderBaseDao();
        orderBaseDao.setConnectionSource(store.getJDBCPooledConnectionSource());
        orderBaseDao.registerObserver(new SyncDaoObserver(orderBaseDao));
        configDao = new OdcConfigDao();
        configDao.setConnectionSource(store.getJDBCPooledConnectionSource());

        CloudApi cloudApi = cloud();
        AcceptOrderCenterServiceImpl center = new AcceptOrderCenterServiceImpl();
        set(center, "cloudApi", cloudApi);
        OdcVerifyServiceImpl verify = new OdcVerifyServiceImpl();
        // Created before any state() call, because state() injects this field into every state.
        orderService = new OdcOrderServiceImpl();
        set(orderService, "odcOrderBaseDao", orderBaseDao);
        set(orderService, "odcVerifyService", verify);
        OdcConfigServiceImpl config = new OdcConfigServiceImpl();
        set(config, "cloudApi", cloudApi);
        set(config, "odcConfigDao", configDao);
        // Only broadcastRaw is overridden; any other method of the helper keeps its own behavior.
        MsgSendHelper msg = new MsgSendHelper() {
            @Override
            public void broadcastRaw(MessageEnum messageEnum, String data) {
                pushed.add(messageEnum);
            }
        };

        // States are built from the end of the chain back, so each next state already exists when
        // it is injected into the one before it.
        AcceptFinishOdcState finish = state(new AcceptFinishOdcState(), center, msg);
        PushTradeOdcState pushTrade = state(new PushTradeOdcState(), center, msg);
        set(pushTrade, "acceptFinishOdcState", finish);
        // Order placement for a task: it logs the table id and returns an order named after it.
        // With the detail from detail(), table 5 gives order id o5 and order number n5.
        DcOrderService.Iface dcOrderService = (odcOrder, param) -> {
            long tableId = odcOrder.getOrderBase().getTableId();
            placedTables.add(tableId);
            return new OrderTO().setOrder(new Order().setOrderId("o" + tableId)
                    .setBase(new OrderBase().setTableId(tableId).setOrderNo("n" + tableId)));
        };
        set(pushTrade, "dcOrderService", dcOrderService);
        PreAcceptOdcState preAccept = state(new PreAcceptOdcState(), center, msg);
        set(preAccept, "pushTradeOdcState", pushTrade);
        RejectOdcState reject = state(new RejectOdcState(), center, msg);
        ManualAcceptOdcState manual = state(new ManualAcceptOdcState(), center, msg);
        set(manual, "odcVerifyService", verify);
        AutoAcceptOdcState auto = state(new AutoAcceptOdcState(), center, msg);
        set(auto, "odcVerifyService", verify);
        set(auto, "preAcceptOdcState", preAccept);
        // Dispatch gets both accept states, the finish state, and the config service that stores
        // the autoTakeOrder setting used in the new-task test.
        DispatchOdcState dispatch = state(new DispatchOdcState(), center, msg);
        set(dispatch, "manualAcceptOdcState", manual);
        set(dispatch, "autoAcceptOdcState", auto);
        set(dispatch, "acceptFinishOdcState", finish);
        set(dispatch, "odcConfigService", config);
        GetTaskDetailState detail = state(new GetTaskDetailState(), center, msg);
        set(detail, "dispatchOdcState", dispatch);
        AckGetTaskOdcState ackGetTask = state(new AckGetTaskOdcState(), center, msg);
        set(ackGetTask, "getTaskDetailState", detail);

        // The manager is given the center, the task service, and the ack-get-task, pre-accept and
        // reject states as its entry points into the chain.
        manager = new OdcManager();
        set(manager, "acceptOrderCenterService", center);
        set(manager, "odcOrderService", orderService);
        set(manager, "ackGetTaskOdcState", ackGetTask);
        set(manager, "preAcceptOdcState", preAccept);
        set(manager, "rejectOdcState", reject);
        controller = new OdcOrderController();
        // The controller fields are set directly; the manager and task service are the same
        // objects the assertions read.
        controller.odcManager = manager;
        controller.odcOrderService = orderService;
    }

    @Test
    public void acceptAcksPreAcceptThenAcceptAndTheTaskCannotBeHandledAgain() {
        // Accept with the center reachable. The order comes from the order-service lambda for
        // table 5, so the id is o5.
        assertEquals("o5", controller.accept(101L).getOrder().getOrderId());

        assertEquals(Collections.singletonList(5L), placedTables);
        assertEquals("o5", orderService.getTask(101L).getOrderId());
        assertEquals("n5", orderService.getTask(101L).getOrderNo());
        assertEquals(Long.valueOf(5L), orderService.getTask(101L).getTableId());
        // Two acks in this order, pre-accept then accept, each logged as "ackStatus <taskId>
        // <statusCode>".
        assertEquals(Arrays.asList("ackStatus 101 " + TaskStatusEnum.PRE_ACCEPT.getCode(),
                "ackStatus 101 " + TaskStatusEnum.ACCEPT.getCode()), cloudCalls);
        assertEquals(TaskStatusEnum.ACCEPT.getCode(), orderService.getTask(101L).getStatus());
        // A single refresh-page push follows the accept.
        assertEquals(Collections.singletonList(MessageEnum.ODC_REFRESH_PAGE), pushed);

        // A second accept, or a reject of an accepted task, must fail without reaching the center;
        // the call count staying at 2 confirms it.
        expectCode(ExceptionCode.ODC_ORDER_ACCEPTED, () -> controller.accept(101L));
        expectCode(ExceptionCode.ODC_ORDER_ACCEPTED, () -> controller.reject(101L, "售罄"));
        assertEquals(2, cloudCalls.size());
    }

    @Test
    public void rejectAcksRejectWithItsReasonAndBlocksALaterAccept() {
        // Reject with a reason. The reason is appended to the logged ack because statusReason is
        // set.
        assertTrue(controller.reject(102L, "售罄"));

        assertEquals(Collections.singletonList("ackStatus 102 " + TaskStatusEnum.REJECT.getCode() + " 售罄"),
                cloudCalls);
        OdcOrderBaseDO task = orderService.getTask(102L);
        assertEquals(TaskStatusEnum.REJECT.getCode(), task.getStatus());
        assertEquals("售罄", task.getReason());
        // A rejected task reports ODC_ORDER_REJECTED on a later accept.
        expectCode(ExceptionCode.ODC_ORDER_REJECTED, () -> controller.accept(102L));
    }

    @Test
    public void acceptFailsWithNetworkErrorWhileTheCenterIsUnreachableAndCanBeRetried() {
        // While unreachable, each CenterCall throws IOException and the proxy logs nothing, so
        // cloudCalls stays empty.
        reachable = false;
        expectCode(ExceptionCode.ODC_NETWORK_ERROR, () -> controller.accept(103L));
        OdcOrderBaseDO task = orderService.getTask(103L);
        // The failed accept may leave no task row or a row in another status, but never ACCEPT.
        assertTrue(task == null || !TaskStatusEnum.ACCEPT.getCode().equals(task.getStatus()));

        reachable = true;
        // Retrying after the center comes back succeeds, again with table 5 and order o5.
        assertEquals("o5", controller.accept(103L).getOrder().getOrderId());
        assertEquals(TaskStatusEnum.ACCEPT.getCode(), orderService.getTask(103L).getStatus());
        // Task id 0 is expected to be refused with ODC_PARAM_ERROR.
        expectCode(ExceptionCode.ODC_PARAM_ERROR, () -> controller.accept(0L));
    }

    @Test
    public void todoListIsTheCentersPageInTheAppsShape() {
        OrderItemTo item = new OrderItemTo();
        item.setTaskId(7L);
        item.setTableName("A1");
        OdcOrdersResp page = new OdcOrdersResp();
        page.setOrderItemTos(Collections.singletonList(item));
        page.setTotalCount(11);
        // This page becomes the data of the next getOdcOrders answer, with a total of 11 and one
        // item at table A1.
        listAnswer = page;

        OdcOrderListTO list = controller.queryOrders(TaskStatusEnum.PUSH_DETAIL_SUCCESS.getCode(), 1, 10);

        assertEquals(11, list.getTotalCount());
        assertEquals("A1", list.getItemList().get(0).getTableName());
        // The center call carries status, page number and page size in that order, as logged by
        // the proxy.
        assertEquals("getOdcOrders " + TaskStatusEnum.PUSH_DETAIL_SUCCESS.getCode() + " 1 10", cloudCalls.get(0));
        reachable = false;
        // An unreachable center surfaces as ODC_NETWORK_ERROR for the list query too.
        expectCode(ExceptionCode.ODC_NETWORK_ERROR, () -> controller.queryOrders(0, 1, 10));
    }

    @Test
    public void newTaskWaitsForAWaiterUnlessAutoAcceptIsOn() {
        // With no autoTakeOrder config saved, the task is expected to notify devices (new order,
        // then refresh) and stop at PUSH_DETAIL_SUCCESS.
        manager.onNewTask(201L, 1);
        assertEquals(Arrays.asList(MessageEnum.ODC_NEW_ORDER, MessageEnum.ODC_REFRESH_PAGE), pushed);
        assertEquals(TaskStatusEnum.PUSH_DETAIL_SUCCESS.getCode(), orderService.getTask(201L).getStatus());

        OdcConfigDO auto = new OdcConfigDO();
        auto.setConfigKey("autoTakeOrder");
        auto.setConfigValue("1");
        // Saving autoTakeOrder with value 1 switches later new tasks to auto accept.
        configDao.saveOrUpdate(auto);
        // Cleared so the next assertion sees only the pushes caused by task 202.
        pushed.clear();
        manager.onNewTask(202L, 1);
        assertEquals(TaskStatusEnum.ACCEPT.getCode(), orderService.getTask(202L).getStatus());
        // Auto accept pushes a refresh first, then the auto-accept success message.
        assertEquals(Arrays.asList(MessageEnum.ODC_REFRESH_PAGE, MessageEnum.ODC_AUTO_ACCEPT_SUCCESS), pushed);
    }

    /**
     * Runs the action and compares the RmsException code. fail() throws AssertionError, which this
     * catch does not take, so an action that throws nothing fails the test.
     */
    private void expectCode(ExceptionCode code, Runnable action) {
        try {
            action.run();
            fail("expected " + code);
        } catch (RmsException e) {
            assertEquals(code.getCode(), e.getCode());
        }
    }

    /**
     * Injects the three fields every state shares and returns the same object with its own type,
     * so it can be wired further. orderService must already be assigned when this is called.
     */
    private <S> S state(S state, AcceptOrderCenterServiceImpl center, MsgSendHelper msg) throws Exception {
        set(state, "acceptOrderCenterService", center);
        set(state, "odcOrderService", orderService);
        set(state, "msgSendHelper", msg);
        return state;
    }

    /** 任务的订单详情：5 号桌 */
    private static OdcOrderResp detail() {
        OdcOrderBaseTO base = new OdcOrderBaseTO();
        base.setTableId(5L);
        OdcOrderTO order = new OdcOrderTO();
        order.setOrderBase(base);
        OdcOrderResp resp = new OdcOrderResp();
        resp.setOrderTO(order);
        return resp;
    }

    private CloudApi cloud() {
        return (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(), new Class<?>[]{CloudApi.class},
                (proxy, method, args) -> {
                    // Each log entry starts with the CloudApi method name; the arguments are
                    // appended per method below.
                    StringBuilder call = new StringBuilder(method.getName());
                    Object data = null;
                    if (method.getName().equals("ackStatus")) {
                        // The second ackStatus argument is the request, logged as "ackStatus
                        // <taskId> <status>" plus " <reason>" when a reason is set.
                        AcceptOrderReq req = (AcceptOrderReq) args[1];
                        call.append(' ').append(req.getTaskId()).append(' ').append(req.getStatus());
                        if (req.getStatusReason() != null) {
                            call.append(' ').append(req.getStatusReason());
                        }
                    } else if (method.getName().equals("getOdcOrders")) {
                        // The three getOdcOrders arguments are appended in order, for example
                        // "getOdcOrders <status> 1 10".
                        call.append(' ').append(args[0]).append(' ').append(args[1]).append(' ').append(args[2]);
                        data = listAnswer;
                    } else if (method.getName().equals("getOdcOrder")) {
                        // getOdcOrder always answers with the table-5 detail and is excluded from
                        // the log below, so the logged calls hold only acks and list queries.
                        data = detail();
                    }
                    // Calls made while unreachable are not logged, which is why failed attempts
                    // leave cloudCalls unchanged.
                    if (reachable && !method.getName().equals("getOdcOrder")) {
                        cloudCalls.add(call.toString());
                    }
                    // Every method returns an ApiCall over a CenterCall; methods not matched above
                    // carry null data.
                    return new ApiCall<Object>(new CenterCall(reachable, data));
                });
    }

    /** 接单中心的一次请求：连不上时抛 IOException，否则返回 code 0 和数据 */
    private static class CenterCall implements Call<ApiResponse<Object>> {
        /**
         * Captured when the proxy method is called, so later flips of the test's flag do not
         * change this call.
         */
        private final boolean reachable;
        private final Object data;

        CenterCall(boolean reachable, Object data) {
            this.reachable = reachable;
            this.data = data;
        }

        @Override
        public Response<ApiResponse<Object>> execute() throws IOException {
            // Only the synchronous execute does any work, and this is where the unreachable case
            // becomes an IOException.
            if (!reachable) {
                throw new IOException("connection refused");
            }
            ApiResponse<Object> body = new ApiResponse<>();
            body.setData(data);
            // A fixed raw response with status 200, reason OK, no headers and no body; only the
            // ApiResponse carries the data.
            return Response.success(body, new com.sankuai.ng.retrofit2.raw.Response() {
                @Override
                public String url() {
                    return "http://127.0.0.1/";
                }

                @Override
                public int code() {
                    return 200;
                }

                @Override
                public String reason() {
                    return "OK";
                }

                @Override
                public List<Header> headers() {
                    return Collections.emptyList();
                }

                @Override
                public ResponseBody body() {
                    return null;
                }
            });
        }

        @Override
        public void enqueue(Callback<ApiResponse<Object>> callback) {
            // Asynchronous use is not supported.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            // Execution is not tracked, so this stays false even after execute.
            return false;
        }

        @Override
        public void cancel() {
        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<ApiResponse<Object>> clone() {
            // A clone keeps the same reachability and data.
            return new CenterCall(reachable, data);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://127.0.0.1/").build();
        }
    }

    /**
     * Looks for the field on the object's class, then on each superclass, because getDeclaredField
     * sees only one class's own fields. The first class in that walk that declares the name wins.
     */
    static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // For a Lazy field the value is wrapped in a Lazy whose get returns it, so callers
                // can always pass the plain object.
                if (Lazy.class.isAssignableFrom(f.getType())) {
                    final Object v = value;
                    f.set(target, (Lazy<Object>) () -> v);
                } else {
                    f.set(target, value);
                }
                return;
            } catch (NoSuchFieldException e) {
                // 字段在父类
            }
        }
        // Reached only when no class in the chain declares the name, so a misspelled field fails
        // setUp.
        throw new NoSuchFieldException(name);
    }
}
