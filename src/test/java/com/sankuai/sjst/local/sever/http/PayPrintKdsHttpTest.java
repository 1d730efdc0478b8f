package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.core.PrinterSdk;
import com.sankuai.erp.core.PrinterSdkJobsTest;
import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.JobType;
import com.sankuai.erp.core.bean.PrintJob;
import com.sankuai.erp.core.standin.PrinterStandIn;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.GatewayConfig;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.push.db.MessageDO;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 照 README 起本地服务（HttpServerMain）：主收银在 A1 下单 40 元，先现金付 20 元（线下支付），再用一张 20 元团购券
 * （云端收银网关换成 127.0.0.1 上的 Jetty 作答），撤销团购券后只剩现金那笔；前台打印机（打印机替身）加到主收银名下并
 * 绑定预结单，预结单的打印任务推给主收银（不在线时存库待发），主收银照收到的任务经打印 SDK 打到打印机替身；
 * 快餐结账后 KDS 拉单列出该单；给不存在的订单付款得到订单不存在
 */
@RunWith(RobolectricTestRunner.class)
public class PayPrintKdsHttpTest {

    /**
     * The printer bytes are decoded as GBK so the Chinese labels in the receipt text can be
     * matched.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Latest driver status per printer id, written by the SDK listener registered in initSdk and
     * polled by await.
     */
    private static final Map<String, DriverStatus> drivers = new ConcurrentHashMap<>();

    /**
     * Latest status per print job id, filled by the job listener. Printing waits on this map for
     * DONE.
     */
    private static final Map<String, JobStatus> jobs = new ConcurrentHashMap<>();

    /** 云端（收银网关）各接口的应答：流水号，团购券 c1 核销与撤销 */
    private static final Map<String, String> CLOUD_ANSWERS = new ConcurrentHashMap<>();

    static {
        CLOUD_ANSWERS.put("/api/v1/cashier/health-check", "{\"code\":0}");
        // Only these paths get a code 0 answer. Any other path the server calls gets {"code":404}
        // from the servlet.
        CLOUD_ANSWERS.put("/api/v1/payments/pay/tradeno", "{\"code\":0,\"data\":{\"tradeno\":\"t1\"}}");
        CLOUD_ANSWERS.put("/api/v1/payments/discount/coupon/consume",
                "{\"code\":0,\"data\":{\"tradeNo\":\"t1\",\"dealTitle\":\"20元代金券\",\"couponCodes\":[\"c1\"]}}");
        CLOUD_ANSWERS.put("/api/v1/payments/discount/coupon/revoke", "{\"code\":0,\"data\":{\"revokeResult\":1}}");
    }

    /** 本地服务调到云端的路径 */
    private static final List<String> cloudCalls = new CopyOnWriteArrayList<>();

    /**
     * Stays null until startCloud runs, so tearDown checks for null before stopping it.
     */
    private Server cloud;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void initSdk() throws Exception {
        // Set up once for the class. The listeners registered next keep writing into the static
        // maps for every test.
        PrinterSdkJobsTest.initSdk();
        PrinterSdk.registerDriverStatusListener((puid, status) -> drivers.put(puid, status));
        PrinterSdk.registerJobStatusListener((jobId, status) -> jobs.put(jobId, status));
    }

    @AfterClass
    public static void destroySdk() {
        PrinterSdkJobsTest.destroySdk();
    }

    @After
    public void tearDown() throws Exception {
        // The local server is stopped before the cloud server, and both are stopped even when the
        // test failed part way.
        LocalServerMain.stop();
        if (cloud != null) {
            cloud.stop();
        }
    }

    /** 云端收银网关换成 127.0.0.1 上的一个 Jetty：在线检测（rmsAPI）与网关都指向它 */
    private void startCloud() throws Exception {
        cloud = new Server();
        ServerConnector connector = new ServerConnector(cloud);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system choose a free port. The real port can be read only after start,
        // which is why host is built after cloud.start().
        connector.setPort(0);
        cloud.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler();
        handler.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                cloudCalls.add(req.getRequestURI());
                resp.setContentType("application/json;charset=utf-8");
                resp.getWriter().write(CLOUD_ANSWERS.getOrDefault(req.getRequestURI(), "{\"code\":404}"));
            }
        }), "/*");
        cloud.setHandler(handler);
        cloud.start();
        String host = "http://127.0.0.1:" + connector.getLocalPort();
        // Every config entry with uniqueKey rmsAPI is pointed at the local host, so the online
        // check goes there; entries with other keys are left alone.
        for (EnvConfig.Config item : EnvManager.getInstance().getConfig().configList) {
            if ("rmsAPI".equals(item.uniqueKey)) {
                item.url = host;
            }
        }
        GatewayConfig gateway = new GatewayConfig();
        // The gateway domain is set only for the current app environment, so payment calls made in
        // that environment reach this server.
        gateway.setDomain(Collections.singletonMap(HostContext.getAppEnv().getEnv(), host));
        AppProperties.getInstance().setGateway(gateway);
        // 在线检测的结果有缓存：立即按新地址再测一次（网络检测不在主线程上做）
        FutureTask<Boolean> ping = new FutureTask<>(NetUtil::isOnline);
        // The check runs on its own thread and the test blocks on get(). If the local server still
        // sees itself offline, the assertion fails here, before any payment is made.
        new Thread(ping).start();
        assertTrue(ping.get());
    }

    /** 端上的团购代金券支付：c1 一张 20 元券（顾客实付 18 元） */
    private static CouponPayReqV2 coupon(String orderId, int orderVersion) {
        CouponPayReqV2 req = new CouponPayReqV2();
        req.setOrderId(orderId);
        req.setOrderVersion(orderVersion);
        req.setCouponCode("c1");
        req.setDealTitle("20元代金券");
        req.setCouponBuyPrice(1800L);
        req.setDealValue(2000L);
        req.setCount(1);
        req.setCouponType(PayDetailTypeEnum.COUPON_CASH.getType());
        return req;
    }

    @Test
    public void twoPaysOneCancelledPreBillOnThePrinterAndTheKdsList() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        startCloud();
        // Try-with-resources closes the printer socket even when an assertion inside fails. The
        // puid is its host and port, which is also how the SDK addresses it.
        try (PrinterStandIn printer = new PrinterStandIn()) {
            String puid = "127.0.0.1:" + printer.getPort();
            JsonObject added = server.post("/api/print/printer/add",
                    "{\"printer\":{\"name\":\"前台\",\"puid\":\"" + puid + "\",\"deviceIdOwn\":3,\"width\":58}}");
            assertEquals(added.toString(), 0, added.get("code").getAsInt());
            JsonObject printers = server.get("/api/print/printer/query/list");
            // Takes the first printer in the list, which is the one just added because this data
            // folder starts empty.
            long printerId = printers.getAsJsonObject("data").getAsJsonArray("printerList").get(0).getAsJsonObject()
                    .getAsJsonObject("printer").get("id").getAsLong();
            // 主收银的预结单绑到这台打印机
            JsonObject bound = server.post("/api/print/printer/v2/update/bind", GsonUtil.t2Json(new PrinterBindTO[] {
                new PrinterBindTO(printerId, ReceiptEnum.ORDER_PREPAY.getCode(), PrinterBindEnum.BindType.PRINTER.getValue())}));
            assertEquals(bound.toString(), 0, bound.get("code").getAsInt());

            String orderId = server.openA1();
            // 2800 + 1200 = 4000 sets the receivable that the printed pre-bill must show as 40.00.
            server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L),
                    dish("0123456789abcdef0123456789abcde2", 22L, "酸辣土豆丝", 1200L));

            Order order = server.detail(orderId);
            // A fresh detail is used because it carries the current order version. The pay list is
            // a mutable copy, since serialisation needs only the single cash row.
            order.setPays(new ArrayList<>(Collections.singletonList(cash(2000L))));
            JsonObject cashPaid = server.post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
            assertEquals(cashPaid.toString(), 0, cashPaid.get("code").getAsInt());
            JsonObject couponPaid = server.post("/api/v2/order/pay/coupon", GsonUtil.t2Json(coupon(orderId,
                    server.detail(orderId).getOrderVersion())));
            assertEquals(couponPaid.toString(), 0, couponPaid.get("code").getAsInt());
            // 2000 cash + 2000 coupon deal value = 4000, and the consume call shows the coupon
            // went through the gateway.
            assertEquals(4000L, server.detail(orderId).getBase().getPayed());
            assertTrue(cloudCalls.contains("/api/v1/payments/discount/coupon/consume"));

            CouponPayCancelReq cancel = new CouponPayCancelReq();
            cancel.setOrderId(orderId);
            // The version is read again, because the coupon pay changed it.
            cancel.setOrderVersion(server.detail(orderId).getOrderVersion());
            cancel.setCouponNo("c1");
            JsonObject cancelled = server.post("/api/v1/order/pay/coupon/cancel", GsonUtil.t2Json(cancel));
            assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
            assertTrue(cloudCalls.contains("/api/v1/payments/discount/coupon/revoke"));
            // After the revoke only the 2000 cash pay is left. This 20.00 is what the pre-bill
            // must print as 实收.
            assertEquals(2000L, server.detail(orderId).getBase().getPayed());

            JsonObject preBill = server.post("/api/v1/order/pre-bill/print?orderId=" + orderId, "");
            assertEquals(preBill.toString(), 0, preBill.get("code").getAsInt());
            // 主收银（3 号设备）不在线：任务存库待发，设备取到后交给打印 SDK
            JobScheduleMsg msg = scheduledJob();
            assertEquals(puid, msg.getPuid());
            PrinterSdk.createAndConnectDriver(puid, DriverBrand.OTHER.getBrand());
            // Printing is started only after the driver reports OK, so the job is not sent before
            // the connection is up.
            await(() -> drivers.get(puid) == DriverStatus.OK);
            PrintJob job = new PrintJob();
            job.setJobId(msg.getJobId());
            job.setPuid(puid);
            // The template from the message is sent as ESC_XML at the width the message carries,
            // without a bitmap, so the bytes received can be decoded as text.
            job.setType(JobType.ESC_XML);
            job.setWidth(msg.getWidth());
            job.setTemplate(msg.getData());
            job.setSource("waiter");
            job.setBitmap(false);
            PrinterSdk.printJob(job);
            await(() -> jobs.get(msg.getJobId()) == JobStatus.DONE);
            String text = new String(printer.getReceived(), GBK);
            assertTrue(text, text.contains("预结单"));
            // The dish line is matched with its exact spacing at width 58, so any change to the
            // layout breaks this check.
            assertTrue(text, text.contains("\n宫保鸡丁            1   28.00\n"));
            assertTrue(text, text.contains("应收：40.00"));
            assertTrue(text, text.contains("实收：20.00"));
            // The driver is removed before the try block closes the printer socket.
            PrinterSdk.removeDriver(puid);
        }

        String snackOrderId = checkOutSnack(server);
        JsonObject listed = server.post("/api/v1/kds/order", "{\"timeSpan\":30}");
        assertEquals(listed.toString(), 0, listed.get("code").getAsInt());
        JsonArray kdsOrders = listed.getAsJsonArray("data");
        // Exactly one KDS entry, the checked-out snack order. The A1 dine-in order, still
        // unsettled, is not listed within the 30 time span.
        assertEquals(listed.toString(), 1, kdsOrders.size());
        assertEquals(server.detail(snackOrderId).getBase().getOrderNo(),
                kdsOrders.get(0).getAsJsonObject().get("tradeNo").getAsString());

        Order unknown = new Order();
        unknown.setOrderId("no-such-order");
        unknown.setPays(Collections.singletonList(cash(100L)));
        // The unknown order has no version or base. It is refused with ORDER_IS_NULL, so the
        // lookup comes before any other check of the body.
        JsonObject refused = server.post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(unknown)));
        assertEquals(refused.toString(), ExceptionCode.ORDER_IS_NULL.getCode(), refused.get("code").getAsInt());
    }

    /**
     * Builds one paid PAY-type cash row of the given amount. It is used for the partial pay, the
     * snack checkout and the unknown order.
     */
    private static OrderPay cash(long payed) {
        OrderPay cash = new OrderPay();
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setPayTypeName("现金");
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        cash.setPayed(payed);
        return cash;
    }

    /** 主收银上一单快餐（宫保鸡丁 28 元）现金结账，返回订单 id */
    private static String checkOutSnack(LocalServerMain server) throws Exception {
        Order order = new Order();
        // A random UUID with its dashes removed gives a 32-character order id that is unique for
        // each run.
        order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
        order.setOrderVersion(0);
        order.setPoiId(9);
        order.setBase(new OrderBase());
        // The base repeats the order id and the poi 9 of the order itself, so the two levels
        // agree.
        order.getBase().setOrderId(order.getOrderId());
        order.getBase().setPoiId(9);
        order.getBase().setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        order.getBase().setStatus(OrderStatusEnum.CREATED.getStatus());
        order.getBase().setType(OrderTypeEnum.DINE_IN.getType());
        order.getBase().setSource(OrderSourceEnum.POS.getSource());
        order.getBase().setTableType(0);
        order.getBase().setCustomerCount(1);
        order.setGoods(new ArrayList<>(Collections.singletonList(dish("0123456789abcdef0123456789abcde3", 11L, "宫保鸡丁", 2800L))));
        // An empty attrs list is set on the dish, so the checkout sees an empty attribute list
        // instead of whatever dish() left there.
        order.getGoods().get(0).setAttrs(new ArrayList<>());
        // The cash pay of 2800 equals the dish price, so the payment covers the whole bill at
        // checkout.
        order.setPays(new ArrayList<>(Collections.singletonList(cash(2800L))));
        JsonObject checkedOut = server.post("/api/v1/orders/snack/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());
        return order.getOrderId();
    }

    /** 推给 3 号设备、存库待发的打印任务 */
    private static JobScheduleMsg scheduledJob() throws Exception {
        ConnectionSource cs = PushModule.provideConnection(PushModule.provideDataStore());
        try {
            // Polls every 20 ms for up to 5 seconds, because the print job may be stored after the
            // pre-bill call has already returned.
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                for (MessageDO row : PushModule.provideMessageDao(cs).queryPending()) {
                    JsonObject wire = new JsonParser().parse(row.getContent()).getAsJsonObject();
                    // Only a pending row aimed at device 3 with msgType PRINT_JOB_SCHEDULE counts.
                    // Other pending pushes in the store are skipped.
                    if (row.getTargetDeviceId() == 3
                            && MessageEnum.PRINT_JOB_SCHEDULE.getType().equals(wire.get("msgType").getAsString())) {
                        // The data field is itself a JSON string, so it is parsed a second time
                        // into JobScheduleMsg.
                        return GsonUtil.getGson().fromJson(wire.get("data").getAsString(), JobScheduleMsg.class);
                    }
                }
                Thread.sleep(20);
            }
        } finally {
            // The connection source is closed on both outcomes, the found job and the timeout.
            cs.close();
        }
        throw new AssertionError("no print job for device 3");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 5 seconds, checking every 20 ms. The final assert checks once more, so a
        // condition that becomes true at the deadline still passes.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
