/*
 * Carries the card type and grade used to look up a recharge rule; convertToMap turns both longs
 * into string map entries.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 充值规则查询入参
 */
@Keep
public class RechargeRuleReq extends BaseReq {
    /**
     * 会员卡类型id
     */
    public long cardTypeId;
    /**
     * 会员卡等级id
     */
    public long cardGradeId;

    public RechargeRuleReq(long cardTypeId, long cardGradeId) {
        this.cardTypeId = cardTypeId;
        this.cardGradeId = cardGradeId;
    }
}
