/*
 * Predicate that binds one OrderCampaignFinder and one order so a stream of campaigns can be
 * tested with the finder's isCampaignMatched. findMatchedCampaigns creates a fresh instance per
 * call, and it keeps references to both objects rather than copies.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

final class CampaignMatchFilter implements Predicate<AbstractCampaign> {

	private final OrderCampaignFinder matcher;

	private final Order order;

	private CampaignMatchFilter(OrderCampaignFinder matcher, Order order) {
		this.matcher = matcher;
		this.order = order;
	}

	public static Predicate create(OrderCampaignFinder matcher, Order order) {
		return new CampaignMatchFilter(matcher, order);
	}

	@Override
	public boolean test(AbstractCampaign abstractCampaign) {
		return matcher.isCampaignMatched(order, abstractCampaign);
	}

}
