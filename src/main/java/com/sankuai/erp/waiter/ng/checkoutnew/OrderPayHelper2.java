/*
 * Builds and records an order's payment lines (OrderPay). createOrderPay turns a payment method
 * and an amount into a new line. recordPayment and recordPaymentResult update an existing
 * unsettled line of the same pay type; online pay types skip that lookup and get a new line each
 * time. getPayedAmount reads that line's amount. All of them share one lookup, findUnsettledPay,
 * which returns the first line of the given pay type whose getType() is 1 and which is not
 * settled.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.List;

/**
 * ***************************************************<br>
 * <p/>
 * 功能描述: 订单支付<br>
 *
 */

public final class OrderPayHelper2 {

    private static final String TAG = OrderPayHelper2.class.getSimpleName();

    public OrderPayHelper2() {

    }

    /**
     * 创建OrderPay对象
     *
     * @param payment    支付方式
     * @param payed      支付金额
     * @param returnBack 支付结果
     * @param tradeNo    交易流水号
     * @return OrderPay
     */
    public static OrderPay createOrderPay(PosPaymentTO payment, long payed, ReturnBackEnum returnBack, String tradeNo) {
        OrderPay pay = new OrderPay();
        pay.payType = payment.getNo();
        pay.payed = payed;
        pay.payTypeName = payment.getName();
        pay.status = returnBack.getType();
        pay.tradeNo = tradeNo;
        // Non-negative amounts get type 1 and negative ones get type 2; for example, payed -500
        // gives type 2. findUnsettledPay matches only getType() 1.
        pay.type = payed >= 0L ? 1 : 2;
        return pay;
    }

    /**
     * 获取某个支付方式某次的支付金额
     *
     * @param orderTO 订单
     * @param payment 支付方式
     * @return 同一个支付方式的金额
     */
    public static long getPayedAmount(OrderTO orderTO, PosPaymentTO payment) {
        // A null order or payment yields 0 instead of an exception, but orderTO.order itself is
        // used unchecked.
        if (orderTO == null || payment == null) {
            return 0L;
        }
        List<OrderPay> pays = orderTO.order.pays;

        // Only the first matching unsettled line is read, so amounts on other lines of the same
        // pay type are not summed.
        OrderPay pay = findUnsettledPay(payment.getNo(), pays);
        if (pay != null) {
            return pay.getPayed();
        }
        return 0L;
    }

    /**
     * 获取订单对应支付方式的订单支付信息
     *
     * @param payType 支付方式
     * @param pays    所有已支付信息
     * @return 订单支付信息
     */
    private static OrderPay findUnsettledPay(int payType, List<OrderPay> pays) {
        if (CollectionUtils2.isEmpty(pays)) {
            return null;
        }
        // Matches are taken in list order, so later lines with the same pay type are ignored.
        for (OrderPay pay : pays) {
            if (pay.getPayType() == payType
                    && pay.getType() == 1 && !pay.settled) {
                return pay;
            }
        }
        return null;
    }

    /**
     * <p>
     * 记录订单支付信息
     * </p>
     *
     * @param order   订单
     * @param payment 支付方式
     * @param payed   支付金额
     * @param tradeNo 交易号
     */
    public static void recordPayment(Order order, PosPaymentTO payment, long payed, String tradeNo) {
        // Pay number -1 is skipped without recording anything.
        if (payment.getNo() == -1) {
            return;
        }
        List<OrderPay> pays = order.getPays();
        // The list is created and attached to the order on first use, so the line added below ends
        // up on the order.
        if (pays == null) {
            pays = new ArrayList<>();
            order.setPays(pays);
        }
        OrderPay pay = null;
        if (!PayTypeHelper.isOnlinePayType(payment.getNo())) {
            //线上支付不复用已有的待结算支付记录,每次新增一条.
            pay = findUnsettledPay(payment.getNo(), pays);
        }
        // When a line is reused, only payed is overwritten; its trade number and status keep their
        // earlier values. For example, an unsettled offline line of 1000 recorded again with 1500
        // becomes 1500, not 2500.
        if (pay == null) {
            pays.add(createOrderPay(payment, payed, ReturnBackEnum.SUCCESS, tradeNo));
        } else {
            pay.payed = payed;
        }
    }

    /**
     * <p>
     * 记录订单支付结果
     * </p>
     */
    public static OrderPay recordPaymentResult(Order order, PosPaymentTO payment, long payed, String tradeNo) {
        // Unlike recordPayment, this method does not skip pay number -1, does not create a missing
        // list and does not add a new line to the order. A new line is only returned.
        List<OrderPay> pays = order.getPays();
        OrderPay pay = null;
        if (!PayTypeHelper.isOnlinePayType(payment.getNo())) {
            //线上支付不复用已有的待结算支付记录,每次新建一条.
            pay = findUnsettledPay(payment.getNo(), pays);
        }


        if (pay == null) {
            pay = createOrderPay(payment, payed, ReturnBackEnum.SUCCESS, tradeNo);
        } else {
            // A reused line is the same object held in the order's pays, so this update shows on
            // the order at once.
            pay.payed = payed;
        }

        return pay;
    }
}
