/*
 * 查询会员在本渠道可用券汇总的请求：会员、会员卡、渠道与查询时间。
 */
package com.sankuai.ng.member.bean.result;

import com.sankuai.ng.common.annotation.Keep;

/**
 * Request body that can only be written: each of the four fields has a setter and none has a
 * getter, so nothing in this class reads them back, and unset fields keep zero.
 */
@Keep
public class QueryUserAvailableCouponSummaryReq {

    private long memberId;

    private long cardId;

    private int channelId;

    private long timestamp;

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
