/*
 * 提单页服务费列表的一项：订单服务费及其优惠信息。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

/**
 * Pairs an order service fee with its discount info through plain getters and setters; both start
 * null, and nothing links or validates the two.
 */
public class ServiceFeeItemVO {
    /**
     * Whatever object is set is stored and returned by reference.
     */
    private OrderServiceFee serviceFee;
    private GoodsDiscountInfo goodsDiscountInfo;

    public OrderServiceFee getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(OrderServiceFee serviceFee) {
        this.serviceFee = serviceFee;
    }

    public GoodsDiscountInfo getGoodsDiscountInfo() {
        return goodsDiscountInfo;
    }

    public void setGoodsDiscountInfo(GoodsDiscountInfo goodsDiscountInfo) {
        this.goodsDiscountInfo = goodsDiscountInfo;
    }
}
