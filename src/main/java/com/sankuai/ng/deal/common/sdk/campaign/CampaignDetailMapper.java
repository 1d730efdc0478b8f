/*
 * Stateless singleton function that turns an AbstractCampaignDetail into a discount via
 * CampaignHelper.toDiscount; the output is typed as Object, so the consumer of the mapped stream
 * must cast it.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;

final class CampaignDetailMapper implements Function<AbstractCampaignDetail, Object> {
	private static final CampaignDetailMapper INSTANCE = new CampaignDetailMapper();

	private CampaignDetailMapper() {
	}

	public static Function<AbstractCampaignDetail, Object> getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(AbstractCampaignDetail detail) {
		return CampaignHelper.toDiscount(detail);
	}
}
