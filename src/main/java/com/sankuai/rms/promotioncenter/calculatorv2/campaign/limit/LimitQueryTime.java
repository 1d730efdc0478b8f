/*
 * 查限购已用量时的各个时间：开台时间、下单时间、优惠应用时间与所查的活动，MultiPurchaseLimitUtil 按它们定出查询的时间点。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.limit;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import lombok.Data;

/**
 * MultiPurchaseLimitUtil reads only applyTime; the primitive times read 0 when unset, and the
 * campaign is not consulted there.
 */
@Data
public class LimitQueryTime {

    private long openTime;
    private long orderTime;
    private long applyTime;
    private AbstractCampaign abstractCampaign;
}
