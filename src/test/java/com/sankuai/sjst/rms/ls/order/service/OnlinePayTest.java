/*
 * Exercises the online pay and refund flows of one dinner order at table A1. Cashier-scanned pays
 * and refunds run as two HTTP steps through one OrderPayController: a pre step that stores the
 * record with an in-progress status, then a step carrying the gateway's answer. Scan-to-pay
 * results skip HTTP and are fed straight into a PayResultMsgHandler, whose OrderPayManager shares
 * the same OrderPayService and reaches PayCloud through a TradeRemote. Tests check the stored pays
 * through orderPayDao, the order base through orderDao, and gateway tags through cloud.tagOf.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.sjst.cloud.standin.PayCloud;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.cloud.request.TagTradeReq;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelPreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlinePreServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOnlineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.RefundWayEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPayManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsg;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler_Factory;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsgHandler_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderOnlineRefundTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 在线支付：收银扫顾客付款码时，先记一笔支付中的付款（/api/v1/order/pay/online/pre），支付网关的结果再交给本地服务
 * （/api/v1/order/pay/online）；顾客扫码付款时，网关的支付结果经云端消息交给 PayResultMsgHandler。在线退款先记一笔
 * 退款中的退款单（/api/v1/order/pay/cancel/pre），网关的退款结果再交给本地服务（/api/v1/order/pay/cancel）。桌台 A1 上
 * 已下单 40 元；订单已结账后才到的结果由替身 PayCloud（收银网关）给流水打标
 */
public class OnlinePayTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderTestServer server;

    /**
     * Kept as a field so tests can read back the tags the server sent for a trade number.
     */
    private PayCloud cloud;

    /**
     * Called directly by gatewayPaid; no HTTP route leads to it.
     */
    private PayResultMsgHandler payResultHandler;

    private String orderId;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = new OrderTestServer(tmp.getRoot());
        final OrderPayService orderPayService = server.payService();
        // The same orderPayService instance is later given to OrderPayManager, so HTTP pays and
        // message-driven pays write through one service.
        final OrderPayController orderPayController = OrderPayController_Factory.create(
                OrderPayController_MembersInjector.create(() -> orderPayService, () -> server.pushRemote)).get();
        server.serve("/api/v1/order/pay/online/pre", ApiV1OrderPayOnlinePreServlet_Factory.create(
                ApiV1OrderPayOnlinePreServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/online", ApiV1OrderPayOnlineServlet_Factory.create(
                ApiV1OrderPayOnlineServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/cancel/pre", ApiV1OrderPayCancelPreServlet_Factory.create(
                ApiV1OrderPayCancelPreServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/order/pay/cancel", ApiV1OrderPayCancelServlet_Factory.create(
                ApiV1OrderPayCancelServlet_MembersInjector.create(() -> orderPayController)).get());
        server.serve("/api/v1/orders/dinner/checkout", ApiV1OrdersDinnerCheckoutServlet_Factory.create(
                ApiV1OrdersDinnerCheckoutServlet_MembersInjector.create(() -> server.dinnerOrderController)).get());
        // 云端消息：网关的支付结果
        cloud = new PayCloud();
        // The supplier reads the cloud field when it is invoked, so cloud must be assigned before
        // TradeRemote first asks for it.
        final TradeRemote tradeRemote = TradeRemote_Factory.create(
                TradeRemote_MembersInjector.create(() -> cloud.api())).get();
        final OrderPayManager orderPayManager = OrderPayManager_Factory.create(OrderPayManager_MembersInjector.create(
                () -> orderPayService, () -> server.orderService, () -> server.pushRemote, () -> server.configServiceRemote,
                () -> server.orderEventService, () -> tradeRemote)).get();
        payResultHandler = PayResultMsgHandler_Factory.create(
                PayResultMsgHandler_MembersInjector.create(() -> orderPayManager, () -> server.orderPayDao)).get();
        server.start();

        // Called after start, since placing the order goes through the running server.
        orderId = server.orderAtA1();
    }

    /** 一笔微信付款 payed */
    private static OrderPay wechat(long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayType(PayMethodTypeEnum.WEIXIN.getCode());
        pay.setPayTypeName("微信");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setPayed(payed);
        return pay;
    }

    private JsonObject post(String path, String orderId, OrderPay... pays) throws Exception {
        OnlinePayTO onlinePay = new OnlinePayTO();
        onlinePay.setOrderId(orderId);
        // The varargs are copied into an ArrayList, giving the request a resizable list.
        onlinePay.setOrderPays(new ArrayList<>(Arrays.asList(pays)));
        return server.post(path, GsonUtil.t2Json(onlinePay));
    }

    /** 先记支付中的付款，返回记下的付款（带 id） */
    private List<OrderPay> prePay(OrderPay... pays) throws Exception {
        JsonObject pre = post("/api/v1/order/pay/online/pre", orderId, pays);
        assertEquals(pre.toString(), 0, pre.get("code").getAsInt());
        List<OrderPay> saved = new ArrayList<>();
        // Each stored pay is parsed back into an OrderPay, so later calls carry the id and payNo
        // the server assigned.
        pre.getAsJsonObject("data").getAsJsonArray("orderPays").forEach(p -> saved.add(GsonUtil.json2T(p.toString(), OrderPay.class)));
        return saved;
    }

    /** 网关对一笔付款的答复：状态与流水号 */
    private static OrderPay answered(OrderPay pay, int status, String tradeNo) {
        // Mutates the given pay and returns the same object, so the pay returned by prePay can be
        // sent back with the gateway's answer.
        pay.setStatus(status);
        pay.setTradeNo(tradeNo);
        return pay;
    }

    private OrderPayDO onlyPay() throws Exception {
        // Asserts exactly one stored row, which also proves no extra pay or refund record was left
        // behind.
        List<OrderPayDO> pays = server.orderPayDao.queryByOrderId(orderId);
        assertEquals(1, pays.size());
        return pays.get(0);
    }

    private JsonObject checkout() throws Exception {
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(server.orderDao.queryBase(orderId).getOrderVersion());
        order.setBase(new OrderBase());
        // Checkout sends only the order id and current version with an empty base; the server
        // works out the rest from stored data.
        return server.post("/api/v1/orders/dinner/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
    }

    /** 网关经云端推来的一笔扫码支付结果 */
    private void gatewayPaid(String tradeNo, long totalFee) {
        PayResultMsg msg = new PayResultMsg();
        msg.setOutOrderId(orderId);
        msg.setTradeno(tradeNo);
        msg.setStatus(OrderPayStatusEnum.PAID.getStatus());
        msg.setPayType(PayMethodTypeEnum.WEIXIN.getCode());
        // Both trade number and message id derive from tradeNo, so two calls with the same trade
        // number deliver an identical message.
        msg.setQrType(1);
        msg.setTotalFee(totalFee);
        msg.setCreatedTime(System.currentTimeMillis());
        msg.setDeviceId("3");
        // handleMsg runs synchronously, so its effects are in the store when this method returns.
        payResultHandler.handleMsg(GsonUtil.t2Json(msg), "raw", "m-" + tradeNo);
    }

    @Test
    public void aScannedPayIsPayingUntilTheGatewayAnswersPaidAndThenTheOrderChecksOut() throws Exception {
        OrderPay pay = prePay(wechat(4000L)).get(0);
        // intValue turns the enum's Integer into a primitive so the int-taking overload of
        // assertEquals is chosen instead of the Object one.
        assertEquals(OrderPayStatusEnum.PAYING.getStatus().intValue(), pay.getStatus());
        assertEquals(OrderPayStatusEnum.PAYING.getStatus(), onlyPay().getStatus());
        // The pay number is assigned already at the pre step, before any gateway answer.
        assertFalse(onlyPay().getPayNo().isEmpty());

        // The pay returned by pre keeps its id and payNo and now carries PAID with trade number
        // 600001.
        JsonObject paid = post("/api/v1/order/pay/online", orderId,
                answered(pay, OrderPayStatusEnum.PAID.getStatus(), "600001"));

        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), onlyPay().getStatus());
        assertEquals("600001", onlyPay().getTradeNo());
        // The pay number set at the pre step survives the paid answer unchanged.
        assertEquals(pay.getPayNo(), onlyPay().getPayNo());
        JsonObject checkedOut = checkout();
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());
        // The paid 4000 covers the 40 yuan order, so checkout settles it.
        assertEquals(OrderStatusEnum.SETTLED.getStatus(), server.orderDao.queryBase(orderId).getStatus());
    }

    @Test
    public void aPayTheGatewayRefusedIsDroppedUnlessItWasEnteredByHand() throws Exception {
        OrderPay manual = wechat(1000L);
        manual.setIsManual(true);
        // Two pays of 3000 and 1000 go in together; only the 1000 one is marked as entered by
        // hand.
        List<OrderPay> pays = prePay(wechat(3000L), manual);

        JsonObject failed = post("/api/v1/order/pay/online", orderId,
                answered(pays.get(0), OrderPayStatusEnum.PAY_FAIL.getStatus(), null),
                answered(pays.get(1), OrderPayStatusEnum.PAY_FAIL.getStatus(), null));

        assertEquals(failed.toString(), 0, failed.get("code").getAsInt());
        assertEquals(2, failed.getAsJsonObject("data").getAsJsonArray("deletedPayIds").size());
        // Only the hand-entered pay remains, stored with the PAY_FAIL status the gateway answered.
        OrderPayDO kept = onlyPay();
        assertEquals(pays.get(1).getId(), kept.getId().longValue());
        assertEquals(OrderPayStatusEnum.PAY_FAIL.getStatus(), kept.getStatus());
    }

    /** 网关退款：先记退款中的退款单，再交网关对退款号 refundNo 的答复 status */
    private JsonObject refundOnline(OrderPay paid, String refundNo, int status) throws Exception {
        OrderOnlineRefundTO refund = new OrderOnlineRefundTO();
        refund.setOrderPayId(paid.getId());
        refund.setRefundNo(refundNo);
        // The refund is for the full amount of the pay.
        refund.setAmount(paid.getPayed());
        refund.setRefundWay(RefundWayEnum.SYSTEM.getType());
        PayCancelReq req = new PayCancelReq();
        req.setOrderId(orderId);
        // The same request object is posted twice; the version is re-read before each post, since
        // the pre step may change what is stored.
        req.setOrderVersion(server.orderDao.queryBase(orderId).getOrderVersion());
        req.setOrderOnlineRefundTOs(Collections.singletonList(refund));
        JsonObject pre = server.post("/api/v1/order/pay/cancel/pre", GsonUtil.t2Json(req));
        assertEquals(pre.toString(), 0, pre.get("code").getAsInt());
        // After the pre step the returned refund record is REFUNDING, before any gateway answer.
        assertEquals(OrderPayStatusEnum.REFUNDING.getStatus().intValue(), pre.getAsJsonObject("data")
                .getAsJsonArray("orderPays").get(0).getAsJsonObject().get("status").getAsInt());
        // Only the status changes between the two posts; refund number, amount and pay id stay the
        // same.
        refund.setStatus(status);
        req.setOrderVersion(server.orderDao.queryBase(orderId).getOrderVersion());
        return server.post("/api/v1/order/pay/cancel", GsonUtil.t2Json(req));
    }

    /** 收银扫码付清 40 元，网关答复已付 */
    private OrderPay paidOnline() throws Exception {
        OrderPay pay = prePay(wechat(4000L)).get(0);
        answered(pay, OrderPayStatusEnum.PAID.getStatus(), "600001");
        assertEquals(0, post("/api/v1/order/pay/online", orderId, pay).get("code").getAsInt());
        return pay;
    }

    @Test
    public void aGatewayRefundIsRefundingUntilTheGatewayConfirmsItThenNothingIsPaid() throws Exception {
        OrderPay paid = paidOnline();

        JsonObject refunded = refundOnline(paid, "R1", OrderPayStatusEnum.CANCEL.getStatus());

        assertEquals(refunded.toString(), 0, refunded.get("code").getAsInt());
        // After the confirmed refund the order's paid total is 0, while both the original pay and
        // its refund record are kept.
        assertEquals(0L, server.orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(2, server.orderPayDao.queryByOrderId(orderId).size());
    }

    @Test
    public void aRefundTheGatewayRefusedIsDroppedAndThePayStands() throws Exception {
        OrderPay paid = paidOnline();

        JsonObject refused = refundOnline(paid, "R1", OrderPayStatusEnum.REFUND_FAIL.getStatus());

        assertEquals(refused.toString(), 0, refused.get("code").getAsInt());
        // The refused refund record is deleted, and the original pay stays PAID with the order
        // still showing 4000 paid.
        assertEquals(1, refused.getAsJsonObject("data").getAsJsonArray("deletedPayIds").size());
        assertEquals(4000L, server.orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), onlyPay().getStatus());
    }

    @Test
    public void anOnlinePayOnAnUnknownOrderGetsTheOrderError() throws Exception {
        // An unknown order id fails the pre step with the order-id error.
        JsonObject pre = post("/api/v1/order/pay/online/pre", "no-such-order", wechat(4000L));

        assertEquals(pre.toString(), ExceptionCode.ORDER_ID_IS_NULL.getCode(), pre.get("code").getAsInt());
        // Nothing is stored for the unknown order.
        assertTrue(server.orderPayDao.queryByOrderId("no-such-order").isEmpty());
    }

    @Test
    public void aScanToPayResultFromTheGatewayIsBookedOnce() throws Exception {
        gatewayPaid("700001", 4000L);
        // The same result arrives twice, yet only one pay is booked.
        gatewayPaid("700001", 4000L);

        OrderPayDO pay = onlyPay();
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), pay.getStatus());
        assertEquals("700001", pay.getTradeNo());
        assertEquals(4000L, pay.getPayed().longValue());
        // No tag is sent for this trade, since the order was still open when the result arrived.
        assertNull(cloud.tagOf(700001L));
    }

    @Test
    public void aScanToPayResultOfATypeTheConfigDoesNotNameIsBookedUnderTheTypeName() throws Exception {
        gatewayPaid("700001", 4000L);

        // The stored pay type name is the enum's description for WEIXIN.
        assertEquals(PayMethodTypeEnum.WEIXIN.getDescription(), onlyPay().getPayTypeName());
    }

    @Test
    public void aResultArrivingAfterCheckoutIsNotBookedButTaggedSettledAtTheGateway() throws Exception {
        gatewayPaid("700001", 4000L);
        JsonObject checkedOut = checkout();
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());

        // This 500 arrives after checkout settled the order.
        gatewayPaid("700002", 500L);

        // The single stored pay is still the one from before checkout, so 700002 was not booked.
        assertEquals("700001", onlyPay().getTradeNo());
        // The late trade is tagged as settled at the gateway, keyed by its trade number parsed as
        // a long.
        assertEquals(Integer.valueOf(TagTradeReq.TAG_SETTLED), cloud.tagOf(700002L));
    }
}
