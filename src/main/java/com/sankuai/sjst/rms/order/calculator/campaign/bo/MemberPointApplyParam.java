/*
 * 会员积分抵扣的入参：订单（BaseApplyParam）与会员卡的积分规则。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode compare only pointRule, not the inherited order. The rule is null until set.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MemberPointApplyParam extends BaseApplyParam {

    private PointRule pointRule;
}
