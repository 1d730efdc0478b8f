/*
 * Predicate over deal-data OrderDiscount beans that accepts a discount when
 * CampaignHelper.containsDiscount finds it in the given campaign set; unlike the sibling
 * singletons, each create call builds a new instance that holds a reference to its set.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.Set;

final class DiscountSetFilter implements Predicate<OrderDiscount> {

	private final Set campaignSet;

	private DiscountSetFilter(Set campaignSet) {
		this.campaignSet = campaignSet;
	}

	public static Predicate create(Set campaignSet) {
		return new DiscountSetFilter(campaignSet);
	}


	@Override
	public boolean test(OrderDiscount orderDiscount) {
		return CampaignHelper.containsDiscount(campaignSet, orderDiscount);
	}
}
