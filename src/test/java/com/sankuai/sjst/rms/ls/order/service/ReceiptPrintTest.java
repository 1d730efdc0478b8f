/*
 * Drives the pre-bill and checkout-slip print endpoints of a live OrderTestServer and checks the
 * print jobs they push to devices. setUp builds the service-fee manager, the order print manager
 * and two controllers by hand, mounts them as servlets, starts the server and places an order at
 * A1. Device pushes go to a stub MessageSender that records each scheduled job in a queue. Each
 * test calls one endpoint, checks the JSON code and data, then polls that queue for the job the
 * call produced. tearDown stops the server after every test.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderCheckoutPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV2OrderPreBillPrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_Factory;
import com.sankuai.sjst.rms.ls.order.api.PrintPreBillController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 预结单与结账单：A1 上下单 40 元后，收银请求打印预结单（/api/v1/order/pre-bill/print；v2 另把订单记为已预结、停止
 * 计时服务费），现金付清结账后打印结账单（/api/v1/order/checkout/print）；交易事件按票据出票，任务推给绑着前台打印机的
 * 3 号收银（设备再把任务打到打印机，见 PreBillOnPrinterTest）
 */
public class ReceiptPrintTest {

    /**
     * JUnit gives each test a new folder, and setUp roots a new server in it, so stored orders
     * from one test never reach the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderTestServer server;

    /**
     * Filled only by the stub sender; tests poll it with a timeout so they can wait when the push
     * lands after the HTTP reply.
     */
    private final LinkedBlockingQueue<JobScheduleMsg> pushed = new LinkedBlockingQueue<>();

    /**
     * Set in setUp by orderAtA1, so every test starts with the same freshly placed order.
     */
    private String orderId;

    @After
    public void tearDown() throws Exception {
        // Stops the server that setUp started, since setUp builds a new one for every test.
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = new OrderTestServer(tmp.getRoot());
        // Only job schedules are recorded; job-status and printer-list pushes are dropped because
        // no test asserts on them.
        MessageSender toDevices = new MessageSender() {
            @Override
            public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
                // Stamps the target device onto the message itself, so a test can read it back
                // with getDevId and expect device 3.
                msg.setDevId(deviceId);
                pushed.offer(msg);
            }

            @Override
            public void sendJobStatus(JobStatusMsg msg) {
            }

            @Override
            public void sendPrinterList() {
            }
        };
        // The print remote gets the printer address and both receipt types the tests expect; jobs
        // must then carry that puid and the ORDER_PREPAY or ORDER_PAY code.
        final TradeEventService tradeEventService = server.tradeEvents(null, null,
                server.printRemote(toDevices, "127.0.0.1:9100", ReceiptEnum.ORDER_PREPAY, ReceiptEnum.ORDER_PAY));
        // 计时服务费（预结时停止计时）
        final OrderServiceFeeService feeService = new OrderServiceFeeService();
        // Fields are set straight from the server's shared DAOs and services, so fee changes and
        // order reads work on the same stored data as the endpoints.
        feeService.orderCalculateService = server.orderCalculateService;
        feeService.orderDao = server.orderDao;
        feeService.orderBaseDao = server.orderBaseDao;
        feeService.orderServiceFeeDao = server.orderServiceFeeDao;
        feeService.orderEventService = server.orderEventService;
        feeService.accountRemote = server.accountRemote;
        feeService.orderLogDao = server.orderLogDao;
        // Each MembersInjector takes suppliers for the dependencies, and get() on the factory
        // yields a fully injected instance.
        final OrderServiceFeeManager feeManager = OrderServiceFeeManager_Factory.create(
                OrderServiceFeeManager_MembersInjector.create(() -> feeService, () -> server.pushRemote)).get();
        // This manager is shared by the pre-bill controller and the checkout controller below, so
        // both endpoints print through the same trade event service and stub sender.
        final OrderPrintManager orderPrintManager = OrderPrintManager_Factory.create(OrderPrintManager_MembersInjector.create(
                () -> tradeEventService, () -> server.orderService, () -> server.orderBaseDao, () -> server.orderEventService,
                () -> feeManager)).get();
        final PrintPreBillController controller = PrintPreBillController_Factory.create(
                PrintPreBillController_MembersInjector.create(() -> orderPrintManager)).get();
        server.serve("/api/v1/order/pre-bill/print", ApiV1OrderPreBillPrintServlet_Factory.create(
                ApiV1OrderPreBillPrintServlet_MembersInjector.create(() -> controller)).get());
        // v1 and v2 wrap the same controller; the tests show v1 answers a boolean, while v2
        // answers the order version and marks the order pre-checked-out.
        server.serve("/api/v2/order/pre-bill/print", ApiV2OrderPreBillPrintServlet_Factory.create(
                ApiV2OrderPreBillPrintServlet_MembersInjector.create(() -> controller)).get());
        final OrderManageController manageController = OrderManageController_Factory.create(
                OrderManageController_MembersInjector.create(() -> null, () -> server.orderService, () -> tradeEventService,
                        () -> server.orderManager, () -> orderPrintManager)).get();
        server.serve("/api/v1/order/checkout/print", ApiV1OrderCheckoutPrintServlet_Factory.create(
                ApiV1OrderCheckoutPrintServlet_MembersInjector.create(() -> manageController)).get());
        server.serveCashCheckout();
        server.start();

        // Called after start, once every route is mounted.
        orderId = server.orderAtA1();
    }

    @Test
    public void thePreBillOfTheOrderGoesToTheTillThatHoldsTheFrontPrinter() throws Exception {
        // The order id goes in the query string; the body is empty.
        JsonObject printed = server.post("/api/v1/order/pre-bill/print?orderId=" + orderId, "");

        // The whole response is the failure message, so a wrong code shows what the server sent.
        assertEquals(printed.toString(), 0, printed.get("code").getAsInt());
        assertTrue(printed.get("data").getAsBoolean());
        // poll returns null after 5 seconds with no push, so a missing job fails assertNotNull
        // instead of hanging the test.
        JobScheduleMsg job = pushed.poll(5, TimeUnit.SECONDS);
        assertNotNull(job);
        assertEquals(3, job.getDevId());
        assertEquals("127.0.0.1:9100", job.getPuid());
        assertEquals(ReceiptEnum.ORDER_PREPAY.getCode(), job.getReceiptType());
        // The job data must name the table and both dishes of the order.
        assertTrue(job.getData(), job.getData().contains("A1"));
        assertTrue(job.getData(), job.getData().contains("宫保鸡丁"));
        assertTrue(job.getData(), job.getData().contains("可乐"));
    }

    @Test
    public void thePreBillV2MarksTheOrderPreCheckedOutAndAnswersItsVersion() throws Exception {
        JsonObject printed = server.post("/api/v2/order/pre-bill/print?orderId=" + orderId, "");

        assertEquals(printed.toString(), 0, printed.get("code").getAsInt());
        // The answered version must match the stored order's version as read after the call.
        assertEquals(server.orderDao.queryBase(orderId).getOrderVersion().intValue(), printed.get("data").getAsInt());
        // The order's extra field must hold preCheckOut set to "1" after a v2 pre-bill.
        assertEquals("1", FieldSetUtil.getExtra(server.orderDao.queryBase(orderId).getExtra(), "preCheckOut"));
        JobScheduleMsg job = pushed.poll(5, TimeUnit.SECONDS);
        assertNotNull(job);
        assertEquals(ReceiptEnum.ORDER_PREPAY.getCode(), job.getReceiptType());
    }

    @Test
    public void theCheckoutSlipOfASettledOrderShowsItsCashPay() throws Exception {
        // Pays the order in cash first, so the slip has a payment to show.
        server.settleInCash(orderId, 4000L);

        // Unlike the pre-bill endpoints, checkout print is called with GET.
        JsonObject printed = server.get("/api/v1/order/checkout/print?orderId=" + orderId);

        assertEquals(printed.toString(), 0, printed.get("code").getAsInt());
        JobScheduleMsg slip = pushed.poll(5, TimeUnit.SECONDS);
        assertNotNull(slip);
        assertEquals(ReceiptEnum.ORDER_PAY.getCode(), slip.getReceiptType());
        assertTrue(slip.getData(), slip.getData().contains("现金"));
        assertTrue(slip.getData(), slip.getData().contains("宫保鸡丁"));
    }

    @Test
    public void aPreBillOfAnUnknownOrderGetsTheOrderErrorAndNothingIsPrinted() throws Exception {
        JsonObject printed = server.post("/api/v1/order/pre-bill/print?orderId=no-such-order", "");

        // An id that matches no order is answered with the ORDER_ID_IS_NULL code.
        assertEquals(printed.toString(), ExceptionCode.ORDER_ID_IS_NULL.getCode(), printed.get("code").getAsInt());
        // Checked right after the reply, with no wait, so it holds only if no job has been pushed
        // by then.
        assertTrue(pushed.isEmpty());
    }
}
