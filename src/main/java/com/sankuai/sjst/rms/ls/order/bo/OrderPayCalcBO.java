/*
 * 参与计算的一笔券支付：支付流水、解析出的支付详情与最多可抵扣金额。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

/**
 * Groups the raw payment, its parsed detail and the computed cap, so one object can move between
 * calculation steps.
 */
@Data
public class OrderPayCalcBO {

    private OrderPay orderPay;

    private AbstractOrderPayDetail abstractOrderPayDetail;

    /**
     * Primitive long, 0 until set.
     */
    private long maxDeductibleAmount;
}
