package com.sankuai.rms.promotioncenter.calculatorv2.member.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 会员权益-整单折扣：仅会员可用的活动按会员优惠（VIP 模式）记录时的详情，内容与 OrderDiscountCampaignDetail 相同
 */
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MemberOrderDiscountDetail extends OrderDiscountCampaignDetail {
}
