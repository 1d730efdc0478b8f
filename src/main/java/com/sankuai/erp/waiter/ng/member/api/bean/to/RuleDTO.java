/*
 * Wraps one point rule behind a getter and setter; getPointRule returns null until a value is set
 * or deserialized.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

/**
 * 会员卡规则：积分规则
 */
public class RuleDTO implements Serializable {

    private CompletePointRuleDTO pointRule;

    public CompletePointRuleDTO getPointRule() {
        return pointRule;
    }

    public void setPointRule(CompletePointRuleDTO pointRule) {
        this.pointRule = pointRule;
    }
}
