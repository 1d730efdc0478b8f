/*
 * 快手代金券的支付详情快照（订单支付的 payDetail JSON，payDetailType 为 KUAISHOU_CASH）：规则、抵扣与券张数 count。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * callSuper = true includes the inherited fields in equals, hashCode and toString, together with
 * count.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class KuaiShouCashPayDetail extends AbstractOrderPayDetail {

    /**
     * Uses CouponCashPayRule, unlike the dish and card details, which use CouponDishPayRule.
     */
    private CouponCashPayRule orderPayRule;
    private PayDeduction payDeduction;

    /**券张数*/
    private Integer count;

}
