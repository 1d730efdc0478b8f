/*
 * Stateless singleton predicate over deal-data OrderDiscount beans that keeps only those
 * CampaignHelper.isCampaignDiscount accepts; because it holds no state, one instance is shared by
 * all callers.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class CampaignDiscountFilter implements Predicate<OrderDiscount> {
	private static final CampaignDiscountFilter INSTANCE = new CampaignDiscountFilter();

	private CampaignDiscountFilter() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(OrderDiscount orderDiscount) {
		return CampaignHelper.isCampaignDiscount(orderDiscount);
	}
}
