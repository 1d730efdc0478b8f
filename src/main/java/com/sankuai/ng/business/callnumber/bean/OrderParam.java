/*
 * 叫号订单查询条件：订单类型（进行中/已完成）和取餐号关键字，由 Builder 组装。
 */
package com.sankuai.ng.business.callnumber.bean;

import com.sankuai.ng.business.callnumber.bean.enumm.OrderTypeEnum;

public class OrderParam {

    /**
     * Both fields are final, so an OrderParam cannot change once it is built.
     */
    private final OrderTypeEnum orderType;

    private final String key;

    /**
     * Private, so instances come only from Builder.build.
     */
    private OrderParam(Builder builder) {
        this.orderType = builder.orderType;
        this.key = builder.key;
    }

    public OrderTypeEnum getOrderType() {
        return orderType;
    }

    public String getKey() {
        return key;
    }

    public static class Builder {
        private OrderTypeEnum orderType;
        private String key;

        public Builder orderType(OrderTypeEnum orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        /**
         * There is no validation, and unset fields stay null. Each call copies the builder's
         * current values into a new object, so later builder changes do not affect objects already
         * built.
         */
        public OrderParam build() {
            return new OrderParam(this);
        }
    }
}
