/*
 * 会员权益里的一条会员活动规则：活动 ID 与活动状态（CampaignStatus 的取值）。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

@Keep
public class CampaignRuleDTO implements Serializable {

    public long campaignId;

    public int status;
}
