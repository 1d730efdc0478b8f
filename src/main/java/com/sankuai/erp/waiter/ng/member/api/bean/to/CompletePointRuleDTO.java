/*
 * Carries one member points rule: its id, its rewardsScope and the rule for earning points from
 * spending, with plain getters and setters.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

public class CompletePointRuleDTO implements Serializable {

    //会员积分规则唯一ID
    private long id;
    private int rewardsScope;
    //消费返积分规则
    private PointsPayRule pointsPayRule;

    public CompletePointRuleDTO() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRewardsScope() {
        return rewardsScope;
    }

    public void setRewardsScope(int rewardsScope) {
        this.rewardsScope = rewardsScope;
    }

    public PointsPayRule getPointsPayRule() {
        return pointsPayRule;
    }

    public void setPointsPayRule(PointsPayRule pointsPayRule) {
        this.pointsPayRule = pointsPayRule;
    }

    /**
     * Builds JSON-like text by hand: id and rewardsScope appear as quoted strings, pointsPayRule
     * is inserted through its own toString, so a null rule prints as null; values are not escaped.
     */
    @Override
    public String toString() {
        return "{\"CompletePointRuleDTO\":{"
                + "\"id\":\"" + id + '\"'
                + ", \"rewardsScope\":\"" + rewardsScope + '\"'
                + ", \"pointsPayRule\":" + pointsPayRule
                + "}}";
    }
}
