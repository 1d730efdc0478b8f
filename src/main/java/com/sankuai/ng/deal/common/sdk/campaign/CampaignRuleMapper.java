/*
 * 无状态单例函数：取活动优惠详情里带的活动规则（OrderCampaignFinder.toCampaignRule）。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;

/**
 * Holds no state, so one shared instance serves every caller. apply hands each detail straight to
 * OrderCampaignFinder.toCampaignRule.
 */
final class CampaignRuleMapper implements Function<AbstractCampaignDetail, AbstractCampaign> {
	private static final CampaignRuleMapper INSTANCE = new CampaignRuleMapper();

	private CampaignRuleMapper() {
	}

	/**
	 * The declared return type is the Function interface, so callers rely only on apply.
	 */
	public static Function<AbstractCampaignDetail, AbstractCampaign> getInstance() {
		return INSTANCE;
	}

	@Override
	public AbstractCampaign apply(AbstractCampaignDetail detail) {
		return OrderCampaignFinder.toCampaignRule(detail);
	}
}
