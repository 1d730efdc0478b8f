/*
 * 测试用的本地服务扫码点餐部分：127.0.0.1 上的 Jetty 挂本地服务自己的接单接口（待办列表、详情、接单、拒单；任务下的路径按
 * OdcRoute 分给详情、接单或拒单的 servlet），接单流程按
 * OdcModule 的组装接好；接单中心（云端，这里不可得）换成进程内的一张任务表；本地服务广播的消息交给 sink，
 * 代替推给各设备的长连接。接单时订单下到订单测试服务（OrderTestServer）的订单、桌台库上：顾客下单的桌台
 * （桌台 id 同任务 id）添在大厅，每单新点一份宫保鸡丁（28 元，订单 36 元）
 */
package com.sankuai.ng.waiter.ordertaking;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderPosInfo;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderBaseTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderExtraTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderStatisticResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OrderItemTo;
import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdAcceptServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdRejectServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet_Factory;
import com.sankuai.sjst.rms.ls.odc.api.ApiV1OdcOrdersTaskIdServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.odc.api.OdcOrderController;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcConfigDao;
import com.sankuai.sjst.rms.ls.odc.db.dao.OdcOrderBaseDao;
import com.sankuai.sjst.rms.ls.odc.domain.OdcConfigDO;
import com.sankuai.sjst.rms.ls.odc.domain.OdcOrderBaseDO;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;
import com.sankuai.sjst.rms.ls.odc.service.AcceptOrderCenterService;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcConfigServiceImpl;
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
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderGoodsTO;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.service.DcOrderServiceImpl;
import com.sankuai.sjst.rms.ls.order.service.OrderTestServer;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.DispatcherType;
import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Assembles the local server's order-taking path by hand: DAOs on a private database store, state
 * objects wired to each other and to an in-process Center through reflective field writes, and the
 * controller behind an embedded Jetty on a loopback ephemeral port. Tests add tasks with
 * customerOrders, read the lists below to see what the center was told, and call stop to release
 * Jetty, the pool and the order server.
 */
final class OdcLocalServer {

    /** 本地服务广播出的消息（类型、消息体）的去处 */
    interface PushSink {
        /**
         * Receives each broadcast as the enum's type string plus data, passed on from the
         * MsgSendHelper override.
         */
        void push(String msgType, String data);
    }

    /** 接单中心上待处理的任务；接单或拒单的回执把任务移到已处理 */
    final List<OrderItemTo> centerTasks = new CopyOnWriteArrayList<>();

    /**
     * Tasks move here from centerTasks when an accept or reject receipt arrives; queryOrders
     * returns them for any status other than 0.
     */
    final List<OrderItemTo> handledTasks = new CopyOnWriteArrayList<>();

    /** 接单中心收到的接单回执的任务 id */
    final List<Long> acceptedTasks = new CopyOnWriteArrayList<>();

    /** 接单中心收到的拒单：任务 id 与原因 */
    final List<String> rejectReasons = new CopyOnWriteArrayList<>();

    /**
     * Set to false to make queryOrders, queryOrder and ackStatus throw the ODC network error;
     * queryStatistic and the two search methods do not check it.
     */
    volatile boolean centerReachable = true;

    /**
     * The constructor fills in its collaborators; customerOrdersAtUnknownTable calls onNewTask on
     * it.
     */
    final OdcManager manager = new OdcManager();

    /** 店内订单与桌台 */
    final OrderTestServer orders;

    /** 接单任务的本地记录 */
    final OdcOrderServiceImpl orderService = new OdcOrderServiceImpl();

    /**
     * Owns the pooled connection source that stop closes.
     */
    private final DefaultDataSourceStore store;

    private final Server server;

    /**
     * Kept so host() can read the port the system assigned.
     */
    private final ServerConnector connector;

    OdcLocalServer(File dataDir, final PushSink sink) throws Exception {
        // Created first, because its table services, order DAO and order manager are wired into
        // the dine-in order service below.
        orders = new OrderTestServer(dataDir);
        // Set before the store is built below.
        HostContext.setFilePath(dataDir.getAbsolutePath());
        // Both entity classes go to the create and upgrade helpers, so their tables are set up in
        // the Odc module database.
        List<Class<?>> tables = new ArrayList<Class<?>>();
        tables.add(OdcConfigDO.class);
        tables.add(OdcOrderBaseDO.class);
        store = new DefaultDataSourceStore.Builder().moduleName("Odc")
                .createHelper(new DefaultDBCreateHelper(tables))
                .updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Odc")).build();
        OdcOrderBaseDao orderBaseDao = new OdcOrderBaseDao();
        orderBaseDao.setConnectionSource(store.getJDBCPooledConnectionSource());
        orderBaseDao.registerObserver(new SyncDaoObserver(orderBaseDao));
        OdcConfigDao configDao = new OdcConfigDao();
        configDao.setConnectionSource(store.getJDBCPooledConnectionSource());

        // One Center is shared by the manager and every state, so all receipts land in the same
        // lists.
        AcceptOrderCenterService center = new Center();
        OdcVerifyServiceImpl verify = new OdcVerifyServiceImpl();
        set(orderService, "odcOrderBaseDao", orderBaseDao);
        set(orderService, "odcVerifyService", verify);
        OdcConfigServiceImpl config = new OdcConfigServiceImpl();
        set(config, "odcConfigDao", configDao);
        // Only broadcastRaw is overridden, turning each broadcast into a call on sink.
        MsgSendHelper msg = new MsgSendHelper() {
            @Override
            public void broadcastRaw(MessageEnum messageEnum, String data) {
                sink.push(messageEnum.getType(), data);
            }
        };

        // Each state gets the same center, order service and message helper through state(); the
        // links between states are then set field by field.
        RejectOdcState reject = state(new RejectOdcState(), center, orderService, msg);
        ManualAcceptOdcState manual = state(new ManualAcceptOdcState(), center, orderService, msg);
        set(manual, "odcVerifyService", verify);
        // Dispatch holds the manual and automatic accept states and the config service.
        DispatchOdcState dispatch = state(new DispatchOdcState(), center, orderService, msg);
        set(dispatch, "manualAcceptOdcState", manual);
        set(dispatch, "autoAcceptOdcState", state(new AutoAcceptOdcState(), center, orderService, msg));
        set(dispatch, "odcConfigService", config);
        // Task-arrival chain as wired by fields: ackGetTask holds detail, detail holds dispatch,
        // and dispatch holds the accept states.
        GetTaskDetailState detail = state(new GetTaskDetailState(), center, orderService, msg);
        set(detail, "dispatchOdcState", dispatch);
        AckGetTaskOdcState ackGetTask = state(new AckGetTaskOdcState(), center, orderService, msg);
        set(ackGetTask, "getTaskDetailState", detail);
        set(manager, "acceptOrderCenterService", center);
        set(manager, "odcOrderService", orderService);
        set(manager, "ackGetTaskOdcState", ackGetTask);
        set(manager, "rejectOdcState", reject);
        // Accept chain as wired by fields: preAccept holds pushTrade, and pushTrade holds
        // acceptFinish and the dine-in order service.
        PushTradeOdcState pushTrade = state(new PushTradeOdcState(), center, orderService, msg);
        set(pushTrade, "acceptFinishOdcState", state(new AcceptFinishOdcState(), center, orderService, msg));
        // Wired to the order server's table services and order DAO, so accepted orders are written
        // to that server's database.
        DcOrderServiceImpl dcOrderService = new DcOrderServiceImpl();
        set(dcOrderService, "tableServiceIface", orders.getTableService());
        set(dcOrderService, "tableService", orders.getOrderTableService());
        set(dcOrderService, "orderDao", orders.getOrderDao());
        // Read by reflection from the field OrderTestServer declares.
        Field orderManager = OrderTestServer.class.getDeclaredField("orderManager");
        orderManager.setAccessible(true);
        set(dcOrderService, "orderManager", orderManager.get(orders));
        set(pushTrade, "dcOrderService", dcOrderService);
        PreAcceptOdcState preAccept = state(new PreAcceptOdcState(), center, orderService, msg);
        set(preAccept, "pushTradeOdcState", pushTrade);
        set(manager, "preAcceptOdcState", preAccept);
        // The controller's fields are assigned directly; the servlets receive it through lambdas.
        final OdcOrderController controller = new OdcOrderController();
        controller.odcManager = manager;
        controller.odcOrderService = orderService;

        server = new Server();
        connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 asks for an ephemeral port; host() later reads the assigned one from the
        // connector.
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.setContextPath("/");
        // Filters run in the order they are added, so the exception filter wraps the
        // request-context filter and the servlets.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // The exact list path matches this servlet before the prefix mapping below, which takes
        // every deeper path.
        handler.addServlet(new ServletHolder(ApiV1OdcOrdersServlet_Factory.create(
                ApiV1OdcOrdersServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/odc/orders");
        final Servlet rejectServlet = ApiV1OdcOrdersTaskIdRejectServlet_Factory.create(
                ApiV1OdcOrdersTaskIdRejectServlet_MembersInjector.create(() -> controller)).get();
        final Servlet acceptServlet = ApiV1OdcOrdersTaskIdAcceptServlet_Factory.create(
                ApiV1OdcOrdersTaskIdAcceptServlet_MembersInjector.create(() -> controller)).get();
        final Servlet detailServlet = ApiV1OdcOrdersTaskIdServlet_Factory.create(
                ApiV1OdcOrdersTaskIdServlet_MembersInjector.create(() -> controller)).get();
        // The suffix checks run in order, so a path ending in /reject goes to reject even if it
        // contains /accept, and any other subpath, such as /9/foo, falls through to the detail
        // servlet.
        handler.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
                // OdcRoute: {taskId} 为详情，{taskId}/reject 为拒单，{taskId}/accept 与 {taskId}/acceptV2 为接单
                String uri = req.getRequestURI();
                (uri.endsWith("/reject") ? rejectServlet : uri.contains("/accept") ? acceptServlet : detailServlet)
                        .service(req, resp);
            }
        }), "/api/v1/odc/orders/*");
        server.setHandler(handler);
        // start binds the connector, so host() gives a usable address once the constructor has
        // returned.
        server.start();
    }

    String host() {
        // Uses the port the connector bound on start.
        return "http://127.0.0.1:" + connector.getLocalPort();
    }

    /**
     * Stops in reverse order of creation: Jetty first so no request reaches the pool while it
     * closes, then the Odc pool, then the order server.
     */
    void stop() throws Exception {
        server.stop();
        store.getJDBCPooledConnectionSource().close();
        orders.stop();
    }

    /** 顾客扫码下单：接单中心有了新任务，并经云端消息通知本地服务 */
    void customerOrders(long taskId, String tableName) throws Exception {
        // The table is added to the order server under the task id before the task is listed, so
        // accepting the task can find its table.
        orders.addTable(taskId, tableName);
        customerOrdersAtUnknownTable(taskId, tableName);
    }

    /** 顾客在本店没有的桌台（桌台 id 同任务 id）下单 */
    void customerOrdersAtUnknownTable(long taskId, String tableName) {
        // The task row: table id equal to the task id, one dish, amount 3600.
        OrderItemTo item = new OrderItemTo();
        item.setTaskId(taskId);
        item.setTableId(taskId);
        item.setTableName(tableName);
        item.setDishesCount(1);
        // 3600 matches the order amount in the detail reply, which the opening notes as 36, while
        // the single dish costs 2800.
        item.setAmount(3600L);
        centerTasks.add(item);
        // Called only after the task is listed, so the manager's calls back into Center can find
        // it; the second argument is null.
        manager.onNewTask(taskId, null);
    }

    /** 接单中心：待办分页、任务详情与状态回执；连不上时同真实客户端一样报网络错误 */
    private class Center implements AcceptOrderCenterService {

        /**
         * Checked at the top of queryOrders, queryOrder and ackStatus before any list is touched,
         * so an unreachable center leaves the lists unchanged.
         */
        private void reach() {
            if (!centerReachable) {
                throw new RmsException(ExceptionCode.ODC_NETWORK_ERROR);
            }
        }

        @Override
        public OdcOrdersResp queryOrders(int status, int pageNo, int pageSize) {
            reach();
            // 状态 0 为待处理，其余为已处理
            List<OrderItemTo> tasks = status == 0 ? centerTasks : handledTasks;
            OdcOrdersResp resp = new OdcOrdersResp();
            // A copy, so later moves between the lists do not change a reply already returned;
            // totalCount is the size of the whole list.
            resp.setOrderItemTos(new ArrayList<>(tasks));
            resp.setTotalCount(tasks.size());
            return resp;
        }

        /** 任务详情：待处理的任务状态为 1（可接单、拒单），已处理的为 2 */
        @Override
        public OdcOrderResp queryOrder(long taskId) {
            reach();
            // Pending tasks are searched before handled ones; an id found in neither list yields
            // null.
            for (List<OrderItemTo> tasks : java.util.Arrays.asList(centerTasks, handledTasks)) {
                for (OrderItemTo item : tasks) {
                    if (item.getTaskId() == taskId) {
                        OdcOrderBaseTO base = new OdcOrderBaseTO();
                        base.setTaskId(taskId);
                        base.setTableId(item.getTableId());
                        base.setTableName(item.getTableName());
                        // Order action, business type, customer count and amount are the same for
                        // every task.
                        base.setOrderAction(1);
                        base.setBusinessType(2);
                        base.setCustomerCount(2);
                        base.setAmount(3600L);
                        // Compared by identity to tell which of the two lists the task came from.
                        base.setViewTaskStatus(tasks == centerTasks ? 1 : 2);
                        OdcOrderTO order = new OdcOrderTO();
                        order.setOrderBase(base);
                        order.setOrderExtra(new OdcOrderExtraTO());
                        OdcOrderGoodsTO dish = new OdcOrderGoodsTO();
                        // The dish number is d followed by the task id, for example d5 for task 5,
                        // and the dish is its own parent.
                        dish.setNo("d" + taskId);
                        dish.setParentNo("d" + taskId);
                        dish.setSpuId(110L);
                        dish.setSkuId(11L);
                        dish.setName("宫保鸡丁");
                        dish.setType(GoodsTypeEnum.NORMAL.getType());
                        dish.setStatus(GoodsStatusEnum.ORDER.getType());
                        dish.setNewAdd(true);
                        dish.setCount(1);
                        dish.setSpuCount(1);
                        // Price, actual price and total are all 2800, since the count is 1.
                        dish.setPrice(2800L);
                        dish.setActualPrice(2800L);
                        dish.setTotalPrice(2800L);
                        order.setOrderGoods(java.util.Collections.singletonList(dish));
                        OdcOrderResp resp = new OdcOrderResp();
                        resp.setOrderTO(order);
                        return resp;
                    }
                }
            }
            return null;
        }

        @Override
        public OdcOrderStatisticResp queryStatistic(Integer source) {
            // This and the two search methods return null without the reachability check.
            return null;
        }

        @Override
        public OdcOrdersResp searchOrders(String viewStatusList, Integer pageNo, Integer pageSize, Integer orderSource,
                                          String bookPhone, Long beginTime, Long endTime) {
            return null;
        }

        @Override
        public OdcOrdersResp searchByBusinessOrderNo(Integer orderSource, String businessOrderNo) {
            return null;
        }

        @Override
        public void ackStatus(long taskId, TaskStatusEnum status, String reason, AcceptOrderPosInfo posInfo) {
            reach();
            // REJECT records the id and reason, such as "5 busy"; ACCEPT records the id; any other
            // status only goes through the reachability check.
            if (status == TaskStatusEnum.REJECT) {
                rejectReasons.add(taskId + " " + reason);
            }
            if (status == TaskStatusEnum.ACCEPT) {
                acceptedTasks.add(taskId);
            }
            if (status == TaskStatusEnum.REJECT || status == TaskStatusEnum.ACCEPT) {
                // centerTasks is copy-on-write, so the loop walks a snapshot and removing inside
                // it works; every pending entry with this id is moved.
                for (OrderItemTo item : centerTasks) {
                    if (item.getTaskId() == taskId) {
                        centerTasks.remove(item);
                        handledTasks.add(item);
                    }
                }
            }
        }
    }

    /**
     * Writes the three collaborators that every state shares and returns the same object with its
     * own type, so calls can be nested inside set.
     */
    private static <S> S state(S state, AcceptOrderCenterService center, OdcOrderServiceImpl orderService,
                               MsgSendHelper msg) throws Exception {
        set(state, "acceptOrderCenterService", center);
        set(state, "odcOrderService", orderService);
        set(state, "msgSendHelper", msg);
        return state;
    }

    @SuppressWarnings("unchecked")
    private static void set(Object target, String name, final Object value) throws Exception {
        // Walks up from the runtime class, so fields declared in a superclass are found; the first
        // match wins, which is the subclass's field when a name repeats.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // A field typed as Dagger Lazy gets a lambda returning the value, so its get()
                // yields that value; any other field gets the value itself.
                f.set(target, Lazy.class.isAssignableFrom(f.getType()) ? (Lazy<Object>) () -> value : value);
                return;
            } catch (NoSuchFieldException e) {
                // 字段在父类
            }
        }
        // Reached only when no class in the hierarchy declares the name, so a misspelled field
        // name makes the constructor fail.
        throw new NoSuchFieldException(name);
    }
}
