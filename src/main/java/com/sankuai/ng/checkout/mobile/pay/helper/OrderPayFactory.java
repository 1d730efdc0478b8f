/*
 * 结账页记账支付的支付流水：按支付方式配置新建一笔待记账的流水。
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

public final class OrderPayFactory {

    private OrderPayFactory() {
    }

    /** 按支付方式新建一笔支付流水：金额 amount（分），extra 为支付附加信息 */
    public static OrderPay createOrderPay(PaymentConfig payConfig, long amount, String extra) {
        OrderPay orderPay = new OrderPay();
        // payType holds the config's sequence, the same value findOrderPay compares against.
        orderPay.setPayType(payConfig.getSequence());
        orderPay.setPayTypeName(payConfig.getName());
        // The entry is built as PAY with PAID status, which is exactly the pair findOrderPay
        // filters on, so an entry made here matches once it is in the order's pays.
        orderPay.setType(OrderPayTypeEnum.PAY);
        orderPay.setStatus(OrderPayStatusEnum.PAID);
        // The amount is stored as given; zero or a negative value is not rejected here.
        orderPay.setPayed(amount);
        orderPay.setExtra(extra);
        return orderPay;
    }

    /** 订单上这种支付方式（payType 即支付方式配置的 sequence）已记下的一笔支付流水，没有为 null */
    public static OrderPay findOrderPay(Order order, int payType) {
        // A null order or a null pay list both yield null, the same as no match.
        if (order == null || order.getPays() == null) {
            return null;
        }
        // Returns the first match in list order; refunds and entries whose status is not PAID are
        // skipped. Example: with pays [type 5 not paid, type 5 PAID, type 5 PAID] and payType 5,
        // the second entry is returned.
        for (OrderPay orderPay : order.getPays()) {
            if (orderPay.getPayType() == payType && orderPay.getType() == OrderPayTypeEnum.PAY
                    && orderPay.getStatus() == OrderPayStatusEnum.PAID) {
                return orderPay;
            }
        }
        return null;
    }
}
