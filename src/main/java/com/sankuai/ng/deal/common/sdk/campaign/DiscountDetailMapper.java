/*
 * Stateless singleton function that maps a deal-data OrderDiscount to whatever
 * CampaignHelper.toCampaignDetail builds; the output is typed as Object, so callers of the mapped
 * stream must cast it.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class DiscountDetailMapper implements Function<OrderDiscount, Object> {
	private static final DiscountDetailMapper INSTANCE = new DiscountDetailMapper();

	private DiscountDetailMapper() {
	}

	public static Function<OrderDiscount, Object> getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(OrderDiscount orderDiscount) {
		return CampaignHelper.toCampaignDetail(orderDiscount);
	}
}
