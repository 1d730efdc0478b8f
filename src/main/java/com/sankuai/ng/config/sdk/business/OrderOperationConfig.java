/*
 * Holds five independent boolean switches covering order refund, payment detail, waimai meal
 * delivery, self-delivered waimai meal delivery and sold-out. Each is private and read through its
 * is-getter. Builder chains setters on one scratch instance and build() returns a copy, so the
 * switches are fixed once built.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 标识订单支持的操作，例如：订单退款、支付详情、外卖出餐
 */
public class OrderOperationConfig {
    /**
     * 配置,用以标识订单退款的开关
     */
    @ConvertField(intTrue = 1, value = "orderRefund")
    private boolean orderRefund;

    /**
     * 配置,用以标识支付详情开关
     */
    @ConvertField(intTrue = 1, value = "paymentDetail")
    private boolean paymentDetail;

    /**
     * 配置,用以标识外卖出餐的开关
     */
    @ConvertField(intTrue = 1, value = "waiMaiMealDelivery")
    private boolean waiMaiMealDelivery;

    /**
     * 配置,用以标识自配送外卖出餐的开关
     */
    @ConvertField(intTrue = 1, value = "selfWaiMaiMealDelivery")
    private boolean selfWaiMaiMealDelivery;

    /**
     * 配置,用以标识售罄的开关
     */
    @ConvertField(intTrue = 1, value = "soldOut")
    private boolean soldOut;

    /**
     * Copies all five switches in one step; a switch added to the class must also be copied here,
     * or build() silently drops it. A null argument throws NullPointerException.
     */
    public OrderOperationConfig(OrderOperationConfig orderOperationConfig) {
        this.orderRefund = orderOperationConfig.orderRefund;
        this.paymentDetail = orderOperationConfig.paymentDetail;
        this.waiMaiMealDelivery = orderOperationConfig.waiMaiMealDelivery;
        this.selfWaiMaiMealDelivery = orderOperationConfig.selfWaiMaiMealDelivery;
        this.soldOut = orderOperationConfig.soldOut;
    }

    /**
     * All five switches start false.
     */
    public OrderOperationConfig() {
    }

    public boolean isOrderRefund() {
        return orderRefund;
    }

    public boolean isPaymentDetail() {
        return paymentDetail;
    }

    public boolean isWaiMaiMealDelivery() {
        return waiMaiMealDelivery;
    }

    public boolean isSelfWaiMaiMealDelivery() {
        return selfWaiMaiMealDelivery;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public static class Builder {
        /**
         * Setters may be called in any order and repeatedly, and the last call wins:
         * setSoldOut(true).setSoldOut(false).build() yields soldOut false.
         */
        private OrderOperationConfig config = new OrderOperationConfig();

        public Builder setOrderRefund(boolean orderRefund) {
            config.orderRefund = orderRefund;
            return this;
        }

        public Builder setPaymentDetail(boolean paymentDetail) {
            config.paymentDetail = paymentDetail;
            return this;
        }

        public Builder setWaiMaiMealDelivery(boolean waiMaiMealDelivery) {
            config.waiMaiMealDelivery = waiMaiMealDelivery;
            return this;
        }

        public Builder setSelfWaiMaiMealDelivery(boolean selfWaiMaiMealDelivery) {
            config.selfWaiMaiMealDelivery = selfWaiMaiMealDelivery;
            return this;
        }

        public Builder setSoldOut(boolean soldOut) {
            config.soldOut = soldOut;
            return this;
        }

        /**
         * Each call returns a new object, so two build() calls give equal but separate configs.
         */
        public OrderOperationConfig build() {
            return new OrderOperationConfig(config);
        }
    }

}
