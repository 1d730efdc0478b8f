/*
 * 会员权益里的一条会员活动规则：门店活动（活动 ID、状态、渠道、执行时间等，StoreCampaignTO）。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

/**
 * Adds no fields or methods to StoreCampaignTO; GradeRightDTO.getCampaignRule matches these by
 * their inherited campaignId.
 */
@Keep
public class CampaignRuleDTO extends StoreCampaignTO {
}
