/*
 * 撤销会员积分抵扣的入参：订单与要撤销的积分支付流水号。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.Set;

import lombok.Data;

@Data
public class MemberPointCancelParam {

    private Order order;

    /**
     * A Set, so each pay number is held at most once. It is null until set.
     */
    private Set<String> payNoList;
}
