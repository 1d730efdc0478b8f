/*
 * 本地服务的库存与外卖推送进交易 SDK：本地服务长连接连上时（LocalServerPushManager.connect）MessageBridge 把库存变更与
 * 外卖消息的处理者登记到连接上。本地服务广播菜品扣减（GOODS_QUANTITY_CHANGE）后应用从本地服务重取全部销售计划；
 * 本地服务转发的云端外卖新单（WAIMAI）成为 ORDER_WM_NEW 事件，其他外卖消息类型不发事件；本地服务发给下单设备的
 * 扫码支付结果（ORDER_PAY_C_SCAN_B_RESULT，由订单消息处理者接收）成为带支付结果的粘性事件
 */
package com.sankuai.ng.deal.common.sdk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.HeartBeatListener;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketConfig;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.CSBMessageBean;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_Factory;
import com.sankuai.sjst.rms.ls.goods.api.ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_Factory;
import com.sankuai.sjst.rms.ls.goods.api.GoodsSalePlanController_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSalePlanDO;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsg;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.wm.msg.WmMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService_Factory;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService_MembersInjector;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.DispatcherType;

import io.reactivex.observers.TestObserver;
import okhttp3.HttpUrl;

/**
 * Each test gets a new in-memory PushClient, registered under LOCAL_SERVER_KEY before
 * LocalServerPushManager.connect. Messages the local-server code pushes through pushSender go
 * straight into PushClient.deliver on the same thread. As a result, RxBus events are already
 * posted when the push call returns, except for the sale-plan refetch, which the first test waits
 * on with a latch.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalServerPushHandlersTest {

    /** 代替连到本地服务的 socket.io 长连接：本地服务发出的消息按类型交给应用登记的处理者 */
    private static class PushClient implements WebSocketClient {
        /**
         * Maps a message type to its handlers in registration order; copy-on-write lists let
         * deliver iterate even if a handler registers another one meanwhile.
         */
        final Map<String, List<MessageHandler>> handlers = new ConcurrentHashMap<>();

        /**
         * Copies only msgType, data and fromDeviceId from the server-side Message into the
         * client-side Message, then calls each handler registered for that type in turn.
         */
        void deliver(Message sent) {
            com.sankuai.ng.common.websocket.Message message = new com.sankuai.ng.common.websocket.Message();
            message.msgType = sent.getMsgType();
            message.data = sent.getData();
            message.fromDeviceId = sent.getFromDeviceId();
            List<MessageHandler> list = handlers.get(sent.getMsgType());
            // A type with no registered handler is dropped without error.
            if (list != null) {
                for (MessageHandler handler : list) {
                    handler.handleMessage(message);
                }
            }
        }

        /**
         * The lifecycle methods do nothing and isConnected always reports true, so the app treats
         * the connection as live without any socket.
         */
        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public void ensureConnected() { }
        @Override public boolean isConnected() { return true; }
        /**
         * Anything the app sends is discarded; these tests only look at messages flowing in.
         */
        @Override public void send(Object message) { }
        @Override public void sendRaw(Object message) { }
        @Override public void addMessageHandler(String messageType, MessageHandler handler) {
            List<MessageHandler> list = handlers.get(messageType);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                handlers.put(messageType, list);
            }
            list.add(handler);
        }
        /**
         * Removal is ignored; handlers stay until this client, which lives for one test, is
         * discarded.
         */
        @Override public void removeMessageHandler(String messageType, MessageHandler handler) { }
        @Override public void addStateListener(HeartBeatListener listener) { }
        @Override public void removeStateListener(HeartBeatListener listener) { }
        /**
         * Neither a URL nor a config exists, so both getters return null.
         */
        @Override public HttpUrl getUrl() { return null; }
        @Override public WebSocketConfig getConfig() { return null; }
    }

    /**
     * A new folder for each test, which startServerWithPlan uses as the local server's file path.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Chosen once per class in registerTheLocalServer and reused by startServerWithPlan, so the
     * lsApi host and the Jetty server agree.
     */
    private static int port;

    /**
     * An instance field, so each test's connection starts with an empty handler map.
     */
    private final PushClient client = new PushClient();

    /** 本地服务的推送出口：发给各设备的消息交给上面的长连接 */
    private PushSender pushSender;

    /**
     * Set only by startServerWithPlan; it stays null in the tests that never start Jetty, which is
     * why tearDown checks for null.
     */
    private Server server;

    @BeforeClass
    public static void registerTheLocalServer() throws Exception {
        // Binding a probe to port 0 lets the system pick a free port; getLocalPort after start
        // reads it, and stopping the probe releases it.
        Server probe = new Server();
        ServerConnector connector = new ServerConnector(probe);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        probe.addConnector(connector);
        probe.start();
        port = connector.getLocalPort();
        probe.stop();
        // lsApi points at that port for the whole class, before anything is listening on it.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @Before
    public void connect() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Every message is passed to the client at once, whatever the sync flag says.
        pushSender = new PushSender() {
            @Override
            public void send(Message message, boolean sync) {
                client.deliver(message);
            }
        };
        // The client goes in under LOCAL_SERVER_KEY before connect runs, so the handlers the
        // bridge registers land in this client's map.
        WebSocketManager.getInstance().register(WebSocketManager.LOCAL_SERVER_KEY, client);
        LocalServerPushManager.connect();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the trampoline main thread set by the first test.
        Schedulers.setMainThread(null, -1);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aGoodsReducePushMakesTheAppFetchTheSalePlansAgain() throws Exception {
        startServerWithPlan(1001L);
        // 闪屏检查通过后的启动任务（监控、KMP 网络与库存）；结果直接在网络线程上交出
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // Counted down by onSyncFinished of the GOODS listener; the test waits on it for up to 30
        // seconds.
        final CountDownLatch synced = new CountDownLatch(1);
        StockSynchronizer.Companion.addListener(new StockChangeListener() {
            @Override
            public void onSyncFinished() {
                synced.countDown();
            }

            @Override
            public void onStockChanged(List<Long> skuIds) {
            }
        }, KtStockSettingType.GOODS);
        // Built through the generated factory with pushSender as its only dependency, so the
        // broadcast travels pushSender, then PushClient.deliver, then the registered stock
        // handler.
        PushRemote pushRemote = PushRemote_Factory.create(PushRemote_MembersInjector.create(() -> pushSender)).get();

        pushRemote.broadcastGoodsReduceMessage(new BaseParam(3, 1, DeviceType.MASTER_POS, true));

        // The sync must finish within the wait, or the test fails here rather than hanging.
        assertTrue(synced.await(30, TimeUnit.SECONDS));
        // The plan saved with id and item id 1001 being present shows that the refetch went to the
        // get-all-details servlet.
        assertTrue(StockSynchronizer.Companion.getGoodsSalePlans(KtStockSettingType.GOODS).containsKey(1001L));
    }

    @Test
    public void aNewTakeoutOrderFromTheCloudBecomesAWmNewEventAndOtherTypesPostNothing() {
        // Only the fourth dependency, the push sender, is supplied; the others are null providers.
        WaimaiEventService events = WaimaiEventService_Factory.create(WaimaiEventService_MembersInjector.create(
                () -> null, () -> null, () -> null, () -> pushSender, () -> null, () -> null)).get();
        // Here too the push sender is the only non-null dependency; the events service built above
        // is passed as the third.
        WmMsgHandler cloudMessages = WmMsgHandler_Factory.create(WmMsgHandler_MembersInjector.create(
                () -> pushSender, () -> null, () -> events, () -> null)).get();
        // The observer subscribes before any message is handled, so every CampaignApplyEvent
        // posted afterwards is recorded.
        TestObserver<CampaignApplyEvent> posted = RxBus.getInstance().toObservable(CampaignApplyEvent.class).test();

        // Type 1 with an order id, under the waimai source.
        cloudMessages.handleMsg("{\"type\":1,\"orderId\":\"wm-1\"}", "m-1", "waimai");
        // 配送状态变化（10）不是交易关心的类型
        cloudMessages.handleMsg("{\"type\":10,\"orderId\":\"wm-1\"}", "m-2", "waimai");

        // Exactly one event: the type-1 message posted it, and the type-10 one posted nothing.
        posted.assertValueCount(1);
        assertEquals(EventTypeEnum.ORDER_WM_NEW, posted.values().get(0).getEventType());
    }

    @Test
    public void aScanPayResultFromTheLocalServerReachesTheDealBusWithItsOrder() {
        // The master POS user is given device id 1 before the broadcast.
        MasterPosContext.User master = new MasterPosContext.User();
        master.setDeviceId(1);
        MasterPosContext.setUser(master);
        PushRemote pushRemote = PushRemote_Factory.create(PushRemote_MembersInjector.create(() -> pushSender)).get();
        PayResultMsg result = new PayResultMsg();
        result.setOutOrderId("o-9");
        result.setTotalFee(1200L);
        result.setStatus(1);
        // Subscribed before the broadcast, since delivery and posting happen synchronously inside
        // it.
        TestObserver<CampaignApplyEvent> posted = RxBus.getInstance().toObservable(CampaignApplyEvent.class).test();

        pushRemote.broadcastPayResultMessage(MessageEnum.ORDER_PAY_C_SCAN_B_RESULT, result, new OrderBase(), 5);

        // One broadcast gives exactly one event.
        posted.assertValueCount(1);
        CampaignApplyEvent event = posted.values().get(0);
        assertEquals(EventTypeEnum.ORDER_PAY_C_SCAN_B_RESULT, event.getEventType());
        assertTrue(event.isSticky());
        // Both the order id on MessageData and the JSON in its data field, read as a
        // CSBMessageBean, must carry the outOrderId set above.
        MessageData data = (MessageData) event.getData();
        assertEquals("o-9", data.getOrderId());
        assertEquals("o-9", JsonUtils.fromJson(data.data, CSBMessageBean.class).getOrderId());
    }

    /** 本地服务的销售计划：itemId 今日限量剩 5 */
    private void startServerWithPlan(long itemId) throws Exception {
        // The goods database files go under this test's temporary folder, and the context user is
        // given poi id 9.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        // One ConnectionSource is shared by all five DAOs below.
        ConnectionSource goods = GoodsModule.provideConnection(GoodsModule.provideDataStore());
        final GoodsSalePlanDao planDao = new GoodsSalePlanDao();
        planDao.setConnectionSource(goods);
        final GoodsSalePlanTotalDao totalDao = new GoodsSalePlanTotalDao();
        totalDao.setConnectionSource(goods);
        final GoodsSalePlanTimeIntervalDao intervalDao = new GoodsSalePlanTimeIntervalDao();
        intervalDao.setConnectionSource(goods);
        final GoodsSaleStatusDao statusDao = new GoodsSaleStatusDao();
        statusDao.setConnectionSource(goods);
        final GoodsSalePlanLogDao logDao = new GoodsSalePlanLogDao();
        logDao.setConnectionSource(goods);
        GoodsSalePlanDO plan = new GoodsSalePlanDO();
        // Id and item id are both set to itemId, so a sale-plan map keyed by either holds 1001.
        plan.setId(itemId);
        plan.setItemId(itemId);
        plan.setItemType(1);
        plan.setPlanType(GoodsSalePlanTypeUtil.LIMIT_SELL_BUSINESS_DAY_MODE);
        plan.setLimitQuantity(10d);
        plan.setRemainQuantity(5d);
        plan.setStatus(SaleStatusEnum.SALEABLE.getStatus());
        // The plan is written before Jetty starts, so the first fetch already sees it.
        planDao.saveOrUpdate(plan);

        // Wires the service from the five DAOs through generated factories; its last four
        // providers give null.
        final IGoodsSalePlanService planService = GoodsSalePlanServiceImpl_Factory.create(
                GoodsSalePlanServiceImpl_MembersInjector.create(() -> planDao, () -> totalDao, () -> intervalDao,
                        () -> statusDao, () -> logDao, () -> null, () -> null, () -> null, () -> null)).get();
        final GoodsSalePlanController controller = GoodsSalePlanController_Factory.create(
                GoodsSalePlanController_MembersInjector.create(() -> planService, () -> null)).get();
        // Jetty binds the port picked in registerTheLocalServer on loopback, the same host and
        // port lsApi points at.
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // ExceptionHandlerFilter wraps every request dispatch under the root path.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // The get-all-details sale-plan path is the only servlet mounted.
        handler.addServlet(new ServletHolder(ApiV1GoodsSalePlanGetAllDetailsServlet_Factory.create(
                ApiV1GoodsSalePlanGetAllDetailsServlet_MembersInjector.create(() -> controller)).get()),
                "/api/v1/goods/sale-plan/get-all-details");
        server.setHandler(handler);
        // tearDown stops this server after the test.
        server.start();
    }
}
