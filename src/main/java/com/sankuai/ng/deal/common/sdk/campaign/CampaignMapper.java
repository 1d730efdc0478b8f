/*
 * Stateless singleton function that converts each AbstractCampaign through
 * CampaignHelper.toCampaign; the result is typed only as Object, so whoever consumes the mapped
 * values must cast them.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

final class CampaignMapper implements Function<AbstractCampaign, Object> {
	private static final CampaignMapper INSTANCE = new CampaignMapper();

	private CampaignMapper() {
	}

	public static Function<AbstractCampaign, Object> getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(AbstractCampaign campaign) {
		return CampaignHelper.toCampaign(campaign);
	}
}
