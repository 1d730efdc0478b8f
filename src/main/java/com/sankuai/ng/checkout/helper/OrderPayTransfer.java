/*
 * Adapts OrderPayHelper.convertPay to the CollectionUtils2.Transformer interface so that transferList
 * can convert each pay. The class holds no state, so the single INSTANCE is shared.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

/**
 * 实现OrderPay转换器
 */
class OrderPayTransfer implements CollectionUtils2.Transformer<OrderPay, com.sankuai.ng.deal.data.sdk.bean.order.OrderPay> {

    public static final OrderPayTransfer INSTANCE = new OrderPayTransfer();

    @Override
    public com.sankuai.ng.deal.data.sdk.bean.order.OrderPay transferTo(OrderPay orderPay) {
        return OrderPayHelper.convertPay(orderPay);
    }
}
