/*
 * Stateless singleton predicate that keeps VIP-mode discounts whose detail is an
 * AbstractCampaignDetail; the instanceof check also rejects null details, which lets
 * VipDiscountDetailMapper cast without checking.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;

final class VipDiscountFilter implements Predicate<OrderDiscount> {
	private static final VipDiscountFilter INSTANCE = new VipDiscountFilter();

	private VipDiscountFilter() {
	}

	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(OrderDiscount orderDiscount) {
		return orderDiscount.getDiscountMode() == DiscountMode.VIP
				&& orderDiscount.getCampaignDetail() instanceof AbstractCampaignDetail;
	}
}
