/*
 * 积分抵现规则：多少积分（pointsAmount）抵多少钱（asMoney，分），以及抵扣上限的方式、
 * 按比例的上限和按积分数的上限。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Points redemption rule with a getter for every field and no setters. The rate is held as a
 * ratio, pointsAmount points for asMoney fen, rather than a value per point, so converting points
 * takes both fields. pointLimitRuleType selects between the two limits, and its codes are not
 * given in this class.
 */
@Keep
public class PointsPayRule implements Serializable {

    private long id;

    /** N积分可抵扣的金额，单位分 */
    private long asMoney;

    /** 积分数N */
    private int pointsAmount;

    /** 抵扣上限方式 */
    private int pointLimitRuleType;

    /** 按订单金额比例的抵扣上限（百分比） */
    private int pointUseRateLimit;

    /** 单笔最多可用积分 */
    private long pointUseLimit;

    public long getId() {
        return id;
    }

    public long getAsMoney() {
        return asMoney;
    }

    public int getPointsAmount() {
        return pointsAmount;
    }

    public int getPointLimitRuleType() {
        return pointLimitRuleType;
    }

    public int getPointUseRateLimit() {
        return pointUseRateLimit;
    }

    public long getPointUseLimit() {
        return pointUseLimit;
    }
}
