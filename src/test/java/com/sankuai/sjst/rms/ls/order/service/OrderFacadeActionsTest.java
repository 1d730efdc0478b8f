/*
 * 订单操作（DealOperations.getOrderFacade()）经本地服务：A1 下单后打印预结单，预结单任务推给绑着前台打印机的收银；
 * 撤单后本地服务上的订单为已撤单，订单版本随之增加。
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_Factory;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_MembersInjector;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.util.concurrent.LinkedBlockingQueue;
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
 * Runs under Robolectric so `RuntimeEnvironment.getApplication()` is there for `AppContext`. One
 * `OrderTestServer` is built, wired and started once for the class. Its single test then drives
 * the order facade over HTTP against that server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFacadeActionsTest {

    /**
     * Supplies the server's data directory and, separately, the `ShopInfoManager` directory; both
     * are fresh folders under the same per-class temporary root.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /** 应用的网络客户端按 lsApi 缓存主机：应用启动前登记本地服务 */
    private static OrderTestServer server;

    private static final LinkedBlockingQueue<JobScheduleMsg> pushed = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server constructor builds all stores and services and mounts the open-table and
        // ordering servlets; everything below only adds to it before `start()`.
        server = new OrderTestServer(tmp.newFolder());
        // A trade-event service of this test's own, with no book remote and no book-order service,
        // but with a print remote. Its printer is bound to `ORDER_PREPAY` alone, so a pre-bill job
        // reaches the sender below. `server.tradeEventService` is built with a null print remote
        // and would not print.
        final TradeEventService tradeEventService = server.tradeEvents(null, null,
                server.printRemote(new MessageSender() {
                    @Override
                    public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
                        pushed.offer(msg);
                    }

                    @Override
                    public void sendJobStatus(JobStatusMsg msg) {
                    }

                    @Override
                    public void sendPrinterList() {
                    }
                }, "127.0.0.1:9100", ReceiptEnum.ORDER_PREPAY));
        // Wired with the printing trade-event service above rather than the server's, plus the
        // server's order service, base DAO and order event service; the fifth supplier gives null.
        final OrderPrintManager orderPrintManager = OrderPrintManager_Factory.create(OrderPrintManager_MembersInjector.create(
                () -> tradeEventService, () -> server.orderService, () -> server.orderBaseDao, () -> server.orderEventService,
                () -> null)).get();
        final PrintPreBillController printController = PrintPreBillController_Factory.create(
                PrintPreBillController_MembersInjector.create(() -> orderPrintManager)).get();
        // Mounted before `server.start()`, since `start()` is where the handler holding all
        // servlets is attached to Jetty.
        server.serve("/api/v1/order/pre-bill/print", ApiV1OrderPreBillPrintServlet_Factory.create(
                ApiV1OrderPreBillPrintServlet_MembersInjector.create(() -> printController)).get());
        // Shares the same printing trade-event service and print manager, so cancelling goes
        // through the same event wiring as the pre-bill.
        final OrderManageController manageController = OrderManageController_Factory.create(
                OrderManageController_MembersInjector.create(() -> null, () -> server.orderService, () -> tradeEventService,
                        () -> server.orderManager, () -> orderPrintManager)).get();
        // Exposes cancelling at the path the facade's `cancelOrder` call reaches.
        server.serve("/api/v1/order/cancel", ApiV1OrderCancelServlet_Factory.create(
                ApiV1OrderCancelServlet_MembersInjector.create(() -> manageController)).get());
        // Must come before `registerLsApi()`: the connector uses port 0, and the real port is only
        // known once Jetty is started.
        server.start();
        // 登录后的门店 9、员工 7
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // Poi 9 and account 7 match the poi set in `MasterPosContext` and the staff seeded in the
        // server's account store.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Points the app's `lsApi` client at this server's actual port.
        server.registerLsApi();
    }

    @Before
    public void started() {
        // Set up before each test so the facade and `TimeManager` calls below have an application
        // context.
        AppContext.init(RuntimeEnvironment.getApplication());
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stops Jetty, closes every registered store and resets `MasterPosContext`, in that order.
        server.stop();
    }

    @Test
    public void thePreBillIsPrintedAndTheOrderCancelled() throws Exception {
        // Creates an order at A1 with 宫保鸡丁 28 yuan and two colas at 6 yuan, directly through the
        // services rather than HTTP.
        String orderId = server.orderAtA1();
        // The version read here is the one passed to `cancelOrder` below.
        int version = server.getOrderDao().query(orderId).getBase().getOrderVersion();

        // `timeout` bounds the wait to 30 seconds and `blockingFirst` takes the single emitted
        // result, which must be true.
        assertTrue(DealOperations.getOrderFacade().printPrepay(orderId, null).timeout(30, TimeUnit.SECONDS).blockingFirst());
        // `poll` returns null if nothing is pushed within 5 seconds; the next line then throws
        // `NullPointerException`, failing the test.
        JobScheduleMsg job = pushed.poll(5, TimeUnit.SECONDS);
        assertEquals(ReceiptEnum.ORDER_PREPAY.getCode(), job.getReceiptType());
        // The job data is the assertion message, so a failure shows what was actually printed.
        assertTrue(job.getData(), job.getData().contains("宫保鸡丁"));

        // Returns the order's new version; the reason is "客人离开" and the remaining arguments are
        // passed as 0, 0 and false.
        int cancelled = DealOperations.getOrderFacade().cancelOrder(orderId, version, 0, "客人离开", 0, false)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(cancelled > version);
        // Read straight from the DAO, so this checks what the server stored, not what the facade
        // returned.
        assertEquals(OrderStatusEnum.CANCELED.getStatus(), server.getOrderDao().query(orderId).getBase().getStatus());
    }
}
