/*
 * 储值充值结果查询入参：充值单号、会员卡 id、是否查询支付状态，convertToMap 转成查询参数
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.req;

import com.sankuai.ng.common.annotation.Keep;

/**
 * 充值结果查询入参
 */
@Keep
public class ChargeQueryReq extends BaseReq {
    /**
     * Field names double as query parameter names through the map conversion inherited from
     * BaseReq, so renaming a field changes the request; following ParameterMap, cardId 12 and
     * queryType true go out as "12" and "true".
     */
    public String chargeId;
    public long cardId;
    public boolean queryType;

    public ChargeQueryReq(String chargeId, long cardId, boolean queryType) {
        this.chargeId = chargeId;
        this.cardId = cardId;
        this.queryType = queryType;
    }
}
