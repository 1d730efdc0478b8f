/*
 * 联台提示所示的服务费类型：消费补齐、订单优惠后金额的比例。
 */
package com.sankuai.ng.business.table.common.bean;

/**
 * Two service-fee kinds for the union notice; in declaration order, MAKE_UP_AMOUNT has ordinal 0
 * and PERCENTAGE_DISCOUNT has ordinal 1.
 */
public enum UnionShowServiceType {
    MAKE_UP_AMOUNT,
    PERCENTAGE_DISCOUNT
}
