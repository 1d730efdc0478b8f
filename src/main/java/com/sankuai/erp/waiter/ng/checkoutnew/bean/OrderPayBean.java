/*
 * Holds one payment record plus optional lists of related payments in public fields; neither
 * constructor sets payNoList or groupPurchasePays, so both start null.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

import java.util.List;

/**
 * 支付记录
 */
public class OrderPayBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderPay orderPay;
    public List<String> payNoList;
    public List<OrderPay> groupPurchasePays;
    public List<OrderPay> relatedRefundsPays;

    public OrderPayBean(OrderPay orderPay) {
        this.orderPay = orderPay;
    }

    public OrderPayBean(OrderPay orderPay, List<OrderPay> relatedRefundsPays) {
        this.orderPay = orderPay;
        // A null or empty list leaves the field null, so readers get null rather than an empty
        // list.
        if (!CollectionUtils2.isEmpty(relatedRefundsPays)) {
            this.relatedRefundsPays = relatedRefundsPays;
        }
    }
}
