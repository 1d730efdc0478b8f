/*
 * 订单上未完成的券：核销支付中的与撤销（退款）中的券优惠，结账前须先处理。
 */
package com.sankuai.ng.deal.campaign.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists are final and start empty. The getters return the live lists, so callers fill them
 * directly.
 */
public class InvalidCouponBean {

    private final List<OrderDiscount> payingList = new ArrayList<>();

    private final List<OrderDiscount> refundingList = new ArrayList<>();

    public List<OrderDiscount> getPayingList() {
        return payingList;
    }

    public List<OrderDiscount> getRefundingList() {
        return refundingList;
    }
}
