/*
 * Stateless singleton predicate over the order-bo OrderDiscount, not the deal-data bean used by
 * the other discount filters, that keeps exactly the discounts CampaignHelper.isNewDiscount
 * accepts.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;

final class OrderDiscountFilter implements Predicate<OrderDiscount> {
	private static final OrderDiscountFilter INSTANCE = new OrderDiscountFilter();

	private OrderDiscountFilter() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(OrderDiscount orderDiscount) {
		return CampaignHelper.isNewDiscount(orderDiscount);
	}
}
