/*
 * Checks payment rules spread over several helpers, each in its own test.
 * OrderPayHelper.getNoCancelPaidPay nets paid against cancelled records of one pay method.
 * OrderUtils.changeCheck decides whether extra payment can be handed back as cash.
 * OrderDepositHelper maps cloud deposit result codes to pay statuses.
 * OrderPayHelper.buildOnlinePay turns an online pay result message into one paid record. Records
 * come from pay(), and expectations use enum codes rather than raw numbers.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsg;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * 支付规则：同一交易的支付/撤销相抵后剩下的支付（团购按券码）、多付时的找零判定、云端押金结果码到支付状态、
 * 在线支付结果生成的支付记录
 */
public class OrderPayRulesTest {

    /**
     * Builds a PAY-type record with the given method, status, trade no and amount. extra is left
     * unset unless a test sets it.
     */
    private static OrderPay pay(PayMethodTypeEnum method, OrderPayStatusEnum status, String tradeNo, long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayType(method.getCode());
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setStatus(status.getStatus());
        pay.setTradeNo(tradeNo);
        pay.setPayed(payed);
        return pay;
    }

    @Test
    public void paidAndCancelledPaysOfOneTradeCancelOut() {
        // Worked case: t1 is paid 100, cancelled 100, then paid 120, so the 100 pair cancels out
        // and 120 is left. t2 is paid and cancelled for 50 and leaves nothing. t3 is DEBTOR_PAY
        // and is filtered out by the method argument. The result is one record of 120.
        OrderPay first = pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.PAID, "t1", 100);
        OrderPay again = pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.PAID, "t1", 120);
        List<OrderPay> pays = Lists.newArrayList(first,
                pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.CANCEL, "t1", 100), again,
                pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.PAID, "t2", 50),
                pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.CANCEL, "t2", 50),
                pay(PayMethodTypeEnum.DEBTOR_PAY, OrderPayStatusEnum.PAID, "t3", 70));

        List<OrderPay> left = OrderPayHelper.getNoCancelPaidPay(pays, PayMethodTypeEnum.CASHIER);

        assertEquals(1, left.size());
        assertEquals(120, left.get(0).getPayed());
    }

    @Test
    public void groupCouponPaysCountPerCouponCode() {
        // All three records share trade g1 and amount 3000. Only the couponCode in extra tells the
        // cancellation apart, so it must be matched to b and not a.
        OrderPay a = pay(PayMethodTypeEnum.MTDP_GROUP, OrderPayStatusEnum.PAID, "g1", 3000);
        a.setExtra(GsonUtil.t2Json(Collections.singletonMap("couponCode", "c-a")));
        OrderPay b = pay(PayMethodTypeEnum.MTDP_GROUP, OrderPayStatusEnum.PAID, "g1", 3000);
        b.setExtra(GsonUtil.t2Json(Collections.singletonMap("couponCode", "c-b")));
        OrderPay bCancelled = pay(PayMethodTypeEnum.MTDP_GROUP, OrderPayStatusEnum.CANCEL, "g1", 3000);
        // The cancellation copies b's extra, so it carries the same coupon code c-b.
        bCancelled.setExtra(b.getExtra());

        List<OrderPay> left = OrderPayHelper.getNoCancelPaidPay(Lists.newArrayList(a, b, bCancelled),
                PayMethodTypeEnum.MTDP_GROUP);

        assertEquals(1, left.size());
        assertEquals(a.getExtra(), left.get(0).getExtra());
    }

    @Test
    public void overpaymentIsGivenBackInCashOnlyWithoutOnAccount() {
        // All cash, with 800 and 1000 as the last two arguments: CASH_CHANGE.
        OrderChangeCheckResult cash = OrderUtils.changeCheck(Lists.newArrayList(
                pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.PAID, "t1", 1000)), 800, 1000);
        assertEquals(OrderChangeCheckResultEnum.CASH_CHANGE.getCode(), cash.getOrderChangeCheckCode().intValue());

        // All cash, with 800 and 800: NO_NEED_CHANGE.
        OrderChangeCheckResult exact = OrderUtils.changeCheck(Lists.newArrayList(
                pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.PAID, "t1", 800)), 800, 800);
        assertEquals(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode(), exact.getOrderChangeCheckCode().intValue());

        // Same 800 and 1000 as the first case, but with a DEBTOR_PAY record among the pays. The
        // result becomes BLOCK, and the block list names DEBTOR_PAY as the only blocking type.
        OrderChangeCheckResult onAccount = OrderUtils.changeCheck(Lists.newArrayList(
                pay(PayMethodTypeEnum.CASHIER, OrderPayStatusEnum.PAID, "t1", 900),
                pay(PayMethodTypeEnum.DEBTOR_PAY, OrderPayStatusEnum.PAID, "t2", 100)), 800, 1000);
        assertEquals(OrderChangeCheckResultEnum.BLOCK.getCode(), onAccount.getOrderChangeCheckCode().intValue());
        assertEquals(Lists.newArrayList(OrderChangeCheckBlockPayTypeEnum.DEBTOR_PAY.getCode()),
                onAccount.getBlockPayTypeList());
    }

    @Test
    public void cloudDepositCodesBecomePayStatusesAndUnknownCodeIsATimeout() {
        // Pay codes 1, 2 and 3 map to PAYING, PAID and PAY_FAIL, and refund code 2 maps to CANCEL.
        assertEquals(OrderPayStatusEnum.PAYING.getStatus(), OrderDepositHelper.handlePayResp(1));
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), OrderDepositHelper.handlePayResp(2));
        assertEquals(OrderPayStatusEnum.PAY_FAIL.getStatus(), OrderDepositHelper.handlePayResp(3));
        assertEquals(OrderPayStatusEnum.CANCEL.getStatus(), OrderDepositHelper.handleRefundResp(2));
        // An unmapped pay code such as 9 throws RmsException with ORDER_PAY_CLOUD_TIMEOUT instead
        // of returning a status. fail() catches the case where no exception is raised.
        try {
            OrderDepositHelper.handlePayResp(9);
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode(), e.getCode());
        }
    }

    @Test
    public void onlinePayResultBecomesOnePaidPayOfTheOrder() {
        // Message for order o1, trade tr-9, paid by WEIXIN with a total fee of 2590 and qrType 2.
        PayResultMsg msg = new PayResultMsg();
        msg.setOutOrderId("o1");
        msg.setTradeno("tr-9");
        msg.setPayType(PayMethodTypeEnum.WEIXIN.getCode());
        msg.setPayTypeName("微信");
        msg.setQrType(2);
        msg.setTotalFee(2590L);
        msg.setCreatedTime(1000L);

        // The second argument, 1, is what the assertions below find as receiptFlag in the record's
        // extra.
        OnlinePayTO online = OrderPayHelper.buildOnlinePay(msg, 1);

        assertEquals("o1", online.getOrderId());
        assertEquals(1, online.getOrderPays().size());
        OrderPay pay = online.getOrderPays().get(0);
        // The message becomes exactly one PAY-type record in PAID status, carrying the total fee
        // as payed and the message's trade no.
        assertEquals(OrderPayStatusEnum.PAID.getStatus().intValue(), pay.getStatus());
        assertEquals(OrderPayTypeEnum.PAY.getCode().intValue(), pay.getType());
        assertEquals(2590, pay.getPayed());
        assertEquals("tr-9", pay.getTradeNo());
        Map<String, Object> extra = GsonUtil.json2Map(pay.getExtra(), Object.class);
        assertEquals("1", String.valueOf(extra.get("receiptFlag")));
        assertEquals("2", String.valueOf(extra.get("qrType")));
    }
}
