/*
 * Generic holder for two related values; Lombok generates the constructor, accessors, equals and
 * hashCode.
 */
package com.sankuai.sjst.rms.ls.order.util;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 成对返回的两个结果（如新建的订单优惠与其优惠详情）
 */
@Data
@AllArgsConstructor
public class PairResult<F, S> {

    private F first;

    private S second;
}
