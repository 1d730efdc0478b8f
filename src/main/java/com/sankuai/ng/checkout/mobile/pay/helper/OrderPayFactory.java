/*
 * 结账页记账支付的支付流水：在订单里按支付方式找已支付的流水，或按支付方式配置新建一笔待记账的流水。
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

    /** 订单里该支付方式（payType 即支付方式序号）已支付的第一笔流水，没有时为 null */
    public static OrderPay findOrderPay(Order order, int sequence) {
        if (order == null || order.getPays() == null) {
            return null;
        }
        for (OrderPay pay : order.getPays()) {
            if (pay.getPayType() == sequence && pay.getType() == OrderPayTypeEnum.PAY
                    && pay.getStatus() == OrderPayStatusEnum.PAID) {
                return pay;
            }
        }
        return null;
    }

    /** 按支付方式新建一笔支付流水：金额 amount（分），extra 为支付附加信息 */
    public static OrderPay createOrderPay(PaymentConfig payConfig, long amount, String extra) {
        OrderPay orderPay = new OrderPay();
        orderPay.setPayType(payConfig.getSequence());
        orderPay.setPayTypeName(payConfig.getName());
        orderPay.setType(OrderPayTypeEnum.PAY);
        orderPay.setStatus(OrderPayStatusEnum.PAID);
        orderPay.setPayed(amount);
        orderPay.setExtra(extra);
        return orderPay;
    }
}
