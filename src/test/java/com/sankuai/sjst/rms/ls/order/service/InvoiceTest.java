/*
 * Exercises the invoice endpoints over HTTP against an in-process OrderTestServer. setUp wires the
 * invoice controller, service and remotes by hand onto the server's DAOs, points them at a
 * PayCloud object for every invoice-cloud call, and settles one dinner order in cash before each
 * test. The tag and printQrCode helpers build requests from the order's currently stored version
 * and post them. Tests then read the order's invoice field through the DAO and the tag the cloud
 * recorded. Print jobs bound for devices land in the pushed queue, and reversal results are fed
 * straight into InvoiceResultMsgHandler instead of going through the server.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceQrCodeStatusEnum;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesPaperTagModifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.ApiV1InvoicesQrCodePrintServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController_Factory;
import com.sankuai.sjst.rms.ls.invoice.controller.InvoiceController_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.invoice.msg.InvoiceResultMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote_Factory;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager_MembersInjector;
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
 * 发票：已结账的正餐单（A1 上 40 元，现金付清）。纸票标记（/api/v1/invoices/paper-tag/modify）先同步到发票云（替身
 * PayCloud），再记到订单的开票状态上，取消标记同样两处都改回，发票云连不上时订单不改；补打电子发票二维码
 * （/api/v1/invoices/qr-code/print）向发票云申请二维码链接，订单记为电子发票，带二维码的小票推给绑着前台打印机的 3 号收银；
 * 发票云经云端消息告知红冲成功后，订单回到未开发票
 */
public class InvoiceTest {

    /**
     * JUnit creates a fresh temporary directory for each test and deletes it afterwards; it is
     * passed to OrderTestServer as its root.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderTestServer server;

    /**
     * Both the invoice service and CloudApiRemote receive this object's api(). Tests switch its
     * reachability and read back the tag it recorded for an order.
     */
    private PayCloud cloud;

    /**
     * Id of the dinner order that setUp opens at A1 and settles for 4000, the 40 yuan in minor
     * units; most tests act on it.
     */
    private String orderId;

    /**
     * Collects every JobScheduleMsg handed to the MessageSender in setUp, whatever the device id.
     * The queue is unbounded, so offer never blocks. Tests poll it with a timeout rather than
     * assuming the job is already there.
     */
    private final LinkedBlockingQueue<JobScheduleMsg> pushed = new LinkedBlockingQueue<>();

    /**
     * Kept as a field because the reversal tests build InvoiceResultMsgHandler on the same
     * instance the HTTP path uses, so both write to one order store.
     */
    private OrderInterfaceImpl orderInterface;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server rooted in the temporary folder; tearDown stops it.
        server = new OrderTestServer(tmp.getRoot());
        server.serveCashCheckout();
        cloud = new PayCloud();
        // Order-side invoice chain: OrderInvoiceService writes through the server's order base DAO
        // and event service, and OrderInvoiceManager wraps it together with the push remote. The
        // manager is injected into OrderInterfaceImpl further down.
        final OrderInvoiceService orderInvoiceService = OrderInvoiceService_Factory.create(
                OrderInvoiceService_MembersInjector.create(() -> server.orderBaseDao, () -> server.orderEventService)).get();
        final OrderInvoiceManager orderInvoiceManager = OrderInvoiceManager_Factory.create(
                OrderInvoiceManager_MembersInjector.create(() -> orderInvoiceService, () -> server.pushRemote)).get();
        // Schedule jobs are captured into pushed with the device id ignored; status and
        // printer-list messages are dropped because no test checks them.
        MessageSender toDevices = new MessageSender() {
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
        };
        final TradeEventService tradeEventService = server.tradeEvents(null, null,
                server.printRemote(toDevices, "127.0.0.1:9100", ReceiptEnum.ORDER_PAY));
        final OrderPrintManager orderPrintManager = OrderPrintManager_Factory.create(OrderPrintManager_MembersInjector.create(
                () -> tradeEventService, () -> server.orderService, () -> server.orderBaseDao, () -> server.orderEventService,
                () -> null)).get();
        orderInterface = new OrderInterfaceImpl();
        // Injector arguments are positional and must follow the injector's parameter order. Slots
        // given () -> null receive null. The two managers built above are passed in their own
        // positions.
        OrderInterfaceImpl_MembersInjector.create(() -> server.orderTableService, () -> server.orderService, () -> null,
                () -> server.orderTableManager, () -> orderPrintManager, () -> null, () -> null, () -> server.orderManager,
                () -> server.pushRemote, () -> null, () -> orderInvoiceManager, () -> null,
                () -> server.orderCalculateService).injectMembers(orderInterface);
        // AccountRemote is built over the server's account thrift service. CloudApiRemote combines
        // the cloud api with AccountRemote, and OrderRemote calls back into orderInterface, so
        // invoice changes land in the same order store the tests read.
        final AccountRemote accountRemote = AccountRemote_Factory.create(
                AccountRemote_MembersInjector.create(() -> server.accountServiceThrift)).get();
        final CloudApiRemote cloudApiRemote = CloudApiRemote_Factory.create(
                CloudApiRemote_MembersInjector.create(() -> cloud.api(), () -> accountRemote)).get();
        final OrderRemote orderRemote = OrderRemote_Factory.create(
                OrderRemote_MembersInjector.create(() -> orderInterface)).get();
        // The service gets the cloud api both directly and through CloudApiRemote; its third
        // dependency is null.
        final InvoiceService invoiceService = InvoiceServiceImpl_Factory.create(InvoiceServiceImpl_MembersInjector.create(
                () -> cloud.api(), () -> accountRemote, () -> null, () -> orderRemote, () -> cloudApiRemote)).get();
        final InvoiceController invoiceController = InvoiceController_Factory.create(
                InvoiceController_MembersInjector.create(() -> invoiceService)).get();
        // Both invoice routes share one controller and one service.
        server.serve("/api/v1/invoices/paper-tag/modify", ApiV1InvoicesPaperTagModifyServlet_Factory.create(
                ApiV1InvoicesPaperTagModifyServlet_MembersInjector.create(() -> invoiceController)).get());
        server.serve("/api/v1/invoices/qr-code/print", ApiV1InvoicesQrCodePrintServlet_Factory.create(
                ApiV1InvoicesQrCodePrintServlet_MembersInjector.create(() -> invoiceController)).get());
        // Every route is registered before start(). The order is created and settled only after
        // start().
        server.start();

        // Every test therefore begins from a paid dinner order holding no invoice tag from these
        // tests.
        orderId = server.orderAtA1();
        server.settleInCash(orderId, 4000L);
    }

    /** 收银端改订单 id 的纸票标记 */
    private JsonObject tag(String orderId, int status) throws Exception {
        return tag(orderId, status, InvoiceTypeEnum.PAPER_INVOICE.getCode());
    }

    /**
     * The order version is read fresh from the DAO on each call, so a second call after a change
     * carries the updated version. For the id no-such-order, which has no stored row, 1 is used
     * instead of querying, since there is no row to read.
     */
    private JsonObject tag(String orderId, int status, int invoiceType) throws Exception {
        InvoiceQrCodeModifyReq req = new InvoiceQrCodeModifyReq();
        req.setOrderId(orderId);
        req.setOrderVersion("no-such-order".equals(orderId) ? 1 : server.orderDao.queryBase(orderId).getOrderVersion());
        req.setOrderBusinessType(OrderBusinessTypeEnum.DINNER.getType());
        req.setInvoiceType(invoiceType);
        req.setInvoiceQrCodeStatus(status);
        return server.post("/api/v1/invoices/paper-tag/modify", GsonUtil.t2Json(req));
    }

    /**
     * Reads the order's invoice status straight from the DAO, bypassing the HTTP layer.
     */
    private Integer invoiceOfOrder() throws Exception {
        return server.orderDao.queryBase(orderId).getInvoice();
    }

    @Test
    public void aPaperInvoiceTagIsSyncedToTheInvoiceCloudAndKeptOnTheOrderUntilCancelled() throws Exception {
        JsonObject tagged = tag(orderId, InvoiceQrCodeStatusEnum.PAPER_TAG.getCode());

        // A code of 0 means success. The response data is the order version after the change, and
        // it must equal the version now stored.
        assertEquals(tagged.toString(), 0, tagged.get("code").getAsInt());
        assertEquals(server.orderDao.queryBase(orderId).getOrderVersion().intValue(), tagged.get("data").getAsInt());
        assertEquals(OrderInvoiceStatusEnum.PAPER.getType(), invoiceOfOrder());
        // The tag is recorded at the cloud as well as on the order.
        assertEquals(InvoiceQrCodeStatusEnum.PAPER_TAG.getCode(), cloud.invoiceTagOf(orderId));

        // Sending NO_TAG with the paper type clears both sides: the order goes back to UNINVOICED
        // and the cloud to NO_TAG.
        JsonObject untagged = tag(orderId, InvoiceQrCodeStatusEnum.NO_TAG.getCode());

        assertEquals(untagged.toString(), 0, untagged.get("code").getAsInt());
        assertEquals(OrderInvoiceStatusEnum.UNINVOICED.getType(), invoiceOfOrder());
        assertEquals(InvoiceQrCodeStatusEnum.NO_TAG.getCode(), cloud.invoiceTagOf(orderId));
    }

    @Test
    public void anUnknownTagIsRefusedAndAnUnreachableInvoiceCloudLeavesTheOrderUntagged() throws Exception {
        // Snapshot taken so the test can show that neither failing call changes the order.
        Integer before = invoiceOfOrder();
        // 5 is an unknown tag code. It is refused with INVOICE_PARAM_ILLEGAL.
        assertEquals(ExceptionCode.INVOICE_PARAM_ILLEGAL.getCode(), tag(orderId, 5).get("code").getAsInt());

        // With the cloud unreachable the call fails with INVOICE_TIMEOUT. The order keeps its
        // earlier value and the cloud records no tag at all.
        cloud.setReachable(false);
        JsonObject offline = tag(orderId, InvoiceQrCodeStatusEnum.PAPER_TAG.getCode());

        assertEquals(offline.toString(), ExceptionCode.INVOICE_TIMEOUT.getCode(), offline.get("code").getAsInt());
        assertEquals(before, invoiceOfOrder());
        assertNull(cloud.invoiceTagOf(orderId));
    }

    @Test
    public void anUnknownOrderGetsTheCodesOwnErrors() throws Exception {
        // A missing order fails differently on the two endpoints: tagging reports ORDER_IS_NULL
        // and printing reports INVOICE_PARAM_ILLEGAL. In neither case is a slip queued.
        JsonObject tagged = tag("no-such-order", InvoiceQrCodeStatusEnum.PAPER_TAG.getCode());
        assertEquals(tagged.toString(), ExceptionCode.ORDER_IS_NULL.getCode(), tagged.get("code").getAsInt());

        JsonObject printed = printQrCode("no-such-order");
        assertEquals(printed.toString(), ExceptionCode.INVOICE_PARAM_ILLEGAL.getCode(), printed.get("code").getAsInt());
        assertTrue(pushed.isEmpty());
    }

    @Test
    public void anElectronicInvoiceTypeMarksTheOrderElectronic() throws Exception {
        // With the electronic type, even a NO_TAG status marks the order SHOP_ELECTRONIC. Here the
        // invoice type, not the tag status, decides the order's state.
        JsonObject tagged = tag(orderId, InvoiceQrCodeStatusEnum.NO_TAG.getCode(), InvoiceTypeEnum.ELEC_INVOICE.getCode());

        assertEquals(tagged.toString(), 0, tagged.get("code").getAsInt());
        assertEquals(OrderInvoiceStatusEnum.SHOP_ELECTRONIC.getType(), invoiceOfOrder());
    }

    /** 收银端补打订单 id 的电子发票二维码 */
    private JsonObject printQrCode(String orderId) throws Exception {
        // Requests a later reprint (PRINT_LATER) of an electronic invoice QR code for a dinner
        // order. The order version is chosen the same way as in tag.
        PrintInvoiceQrCodeUrlReq req = new PrintInvoiceQrCodeUrlReq();
        req.setOrderId(orderId);
        req.setOrderVersion("no-such-order".equals(orderId) ? 1 : server.orderDao.queryBase(orderId).getOrderVersion());
        req.setPrintType(PrintTypeEnum.PRINT_LATER.getInvoiceCode());
        req.setInvoiceType(InvoiceTypeEnum.ELEC_INVOICE.getCode());
        req.setOrderBusinessType(OrderBusinessTypeEnum.DINNER.getType());
        return server.post("/api/v1/invoices/qr-code/print", GsonUtil.t2Json(req));
    }

    @Test
    public void aReprintedInvoiceQrCodeMarksTheOrderElectronicAndPrintsTheSlipWithTheCode() throws Exception {
        JsonObject printed = printQrCode(orderId);

        // Data true together with code 0 means the QR link was obtained and the print was
        // accepted.
        assertEquals(printed.toString(), 0, printed.get("code").getAsInt());
        assertTrue(printed.get("data").getAsBoolean());
        assertEquals(OrderInvoiceStatusEnum.SHOP_ELECTRONIC.getType(), invoiceOfOrder());
        // Waits up to 5 seconds; null means no print job was scheduled in that time.
        JobScheduleMsg slip = pushed.poll(5, TimeUnit.SECONDS);
        assertNotNull(slip);
        // The slip is the ORDER_PAY receipt. Its data embeds the QR link, which is recognised by
        // the orderNo query parameter taken from the stored order.
        assertEquals(ReceiptEnum.ORDER_PAY.getCode(), slip.getReceiptType());
        String orderNo = server.orderDao.queryBase(orderId).getOrderNo();
        assertTrue(slip.getData(), slip.getData().contains("?orderNo=" + orderNo));
    }

    @Test
    public void anInvoiceReversedAtTheInvoiceCloudLeavesTheOrderUninvoiced() throws Exception {
        // The reprint first makes the order electronic, so the reversal below has an invoice to
        // undo.
        assertEquals(0, printQrCode(orderId).get("code").getAsInt());
        assertEquals(OrderInvoiceStatusEnum.SHOP_ELECTRONIC.getType(), invoiceOfOrder());
        // The handler is built on the shared orderInterface with its second dependency null.
        // handleMsg is called directly with the message body and two further strings.
        InvoiceResultMsgHandler handler = InvoiceResultMsgHandler_Factory.create(
                InvoiceResultMsgHandler_MembersInjector.create(() -> orderInterface, () -> null)).get();

        // The body lists orders, each with a business type and an invoice status. A SLASH_SUCCESS
        // entry for this order resets its invoice field to UNINVOICED.
        handler.handleMsg("{\"orderIdTypeBOs\":[{\"orderId\":\"" + orderId + "\",\"orderBusinessType\":"
                + OrderBusinessTypeEnum.DINNER.getType() + ",\"invoiceStatus\":" + InvoiceStatusEnum.SLASH_SUCCESS.getCode()
                + "}]}", "raw", "m1");

        assertEquals(OrderInvoiceStatusEnum.UNINVOICED.getType(), invoiceOfOrder());
    }

    @Test
    public void anEntryOfAnotherStatusDoesNotStopTheReversalOfTheOrdersAfterIt() throws Exception {
        assertEquals(0, printQrCode(orderId).get("code").getAsInt());
        InvoiceResultMsgHandler handler = InvoiceResultMsgHandler_Factory.create(
                InvoiceResultMsgHandler_MembersInjector.create(() -> orderInterface, () -> null)).get();

        // The first entry names an order that does not exist and has INVOICE_SUCCESS; the second
        // is this order with SLASH_SUCCESS. The second must still be applied, so the handler goes
        // on past an entry it does not reverse.
        handler.handleMsg("{\"orderIdTypeBOs\":[{\"orderId\":\"other\",\"orderBusinessType\":"
                + OrderBusinessTypeEnum.DINNER.getType() + ",\"invoiceStatus\":" + InvoiceStatusEnum.INVOICE_SUCCESS.getCode()
                + "},{\"orderId\":\"" + orderId + "\",\"orderBusinessType\":" + OrderBusinessTypeEnum.DINNER.getType()
                + ",\"invoiceStatus\":" + InvoiceStatusEnum.SLASH_SUCCESS.getCode() + "}]}", "raw", "m2");

        assertEquals(OrderInvoiceStatusEnum.UNINVOICED.getType(), invoiceOfOrder());
    }
}
