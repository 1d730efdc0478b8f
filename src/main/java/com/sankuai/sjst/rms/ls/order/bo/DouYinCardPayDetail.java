/*
 * 抖音次卡的支付详情快照（订单支付的 payDetail JSON，payDetailType 为 DOUYIN_CARD）：规则与抵扣。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * callSuper = true makes equals, hashCode and toString include the AbstractOrderPayDetail fields,
 * so two details that differ only in inherited fields are not equal.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DouYinCardPayDetail extends AbstractOrderPayDetail {

    /**
     * Uses CouponDishPayRule, the same rule type as the dish-coupon details.
     */
    private CouponDishPayRule orderPayRule;
    private PayDeduction payDeduction;

}
