/*
 * 会员卡的规则：积分规则与储值规则。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Pair of rules reached through getters; either may be null, and CompletePointRuleDTO leads on to
 * the points redemption rule.
 */
@Keep
public class RuleDTO implements Serializable {

    private CompletePointRuleDTO pointRule;

    private CompleteRechargeRuleDTO rechargeRule;

    public CompletePointRuleDTO getPointRule() {
        return pointRule;
    }

    public CompleteRechargeRuleDTO getRechargeRule() {
        return rechargeRule;
    }
}
