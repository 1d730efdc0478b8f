/*
 * Holds the result of a rule query: status, the rule and a limitPoi flag. Equality and hashing
 * look only at rechargeRule. Two responses with different status or limitPoi but equal rules
 * therefore compare equal, using the rule's own equals.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.resp;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.bean.result.Status;

import java.util.Objects;

/**
 * 充值规则查询返回
 */
@Keep
public class RechargeRuleResp {
    public Status status;
    public CompleteRechargeRuleTO rechargeRule;
    public Byte limitPoi;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RechargeRuleResp that = (RechargeRuleResp) o;
        return Objects.equals(rechargeRule, that.rechargeRule);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rechargeRule);
    }
}
