/*
 * 会员卡的积分规则：规则 ID 和其中的积分抵现规则。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Exposes pointsPayRule alone; id has no getter, so it cannot be read through this class.
 */
@Keep
public class CompletePointRuleDTO implements Serializable {

    /** 会员积分规则唯一ID */
    private long id;

    /** 积分抵现规则 */
    private PointsPayRule pointsPayRule;

    public PointsPayRule getPointsPayRule() {
        return pointsPayRule;
    }
}
