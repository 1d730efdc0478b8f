/*
 * Stateless singleton predicate that keeps an OrderGoods only when CampaignHelper.isUsefulGoods
 * accepts it; getInstance returns the raw Predicate type, so callers lose the element type.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class OrderGoodsFilter implements Predicate<OrderGoods> {
	private static final OrderGoodsFilter INSTANCE = new OrderGoodsFilter();

	private OrderGoodsFilter() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(OrderGoods orderGoods) {
		return CampaignHelper.isUsefulGoods(orderGoods);
	}
}
