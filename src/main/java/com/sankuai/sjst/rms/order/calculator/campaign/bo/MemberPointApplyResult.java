/*
 * 会员积分抵扣的结果：是否成功与抵扣后的订单。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import lombok.Data;

@Data
public class MemberPointApplyResult {

    /**
     * Primitive, so a fresh result reports false until success is set.
     */
    private boolean success;

    private Order order;
}
