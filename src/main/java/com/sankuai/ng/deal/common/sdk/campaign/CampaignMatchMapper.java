/*
 * Function that binds a finder and an order so each campaign passes through the finder's
 * prepareCampaign. In findMatchedCampaigns it runs right after CampaignMatchFilter, so it only
 * sees campaigns that passed isCampaignMatched for the same order.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

final class CampaignMatchMapper implements Function<AbstractCampaign, AbstractCampaign> {
	private final OrderCampaignFinder matcher;
	private final Order order;

	private CampaignMatchMapper(OrderCampaignFinder matcher, Order order) {
		this.matcher = matcher;
		this.order = order;
	}

	public static Function<AbstractCampaign, AbstractCampaign> create(OrderCampaignFinder matcher, Order order) {
		return new CampaignMatchMapper(matcher, order);
	}

	@Override
	public AbstractCampaign apply(AbstractCampaign abstractCampaign) {
		return matcher.prepareCampaign(order, abstractCampaign);
	}
}
