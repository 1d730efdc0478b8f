/*
 * A plain @Data holder; id and maxDeductibleAmount are primitive longs that read 0 until set.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import java.util.List;

import lombok.Data;

/**
 * 抵扣范围相同的代金券支付的聚合：聚合编号、组内的券支付，以及该组剩余的最多可抵扣金额
 */
@Data
public class OrderPayCalcSameDeductAggrBO {

    private long id;

    private List<OrderPayCalcBO> cashVoucherPayCalcBOs;

    private long maxDeductibleAmount;
}
