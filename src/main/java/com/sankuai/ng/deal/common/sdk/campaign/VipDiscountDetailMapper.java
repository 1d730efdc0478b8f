/*
 * Stateless singleton function that casts a discount's detail to AbstractCampaignDetail. It has no
 * type check of its own, so it must only receive discounts that passed VipDiscountFilter, or the
 * cast throws ClassCastException.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;

final class VipDiscountDetailMapper implements Function<OrderDiscount, AbstractCampaignDetail> {
	private static final VipDiscountDetailMapper INSTANCE = new VipDiscountDetailMapper();

	private VipDiscountDetailMapper() {
	}

	public static Function<OrderDiscount, AbstractCampaignDetail> getInstance() {
		return INSTANCE;
	}

	@Override
	public AbstractCampaignDetail apply(OrderDiscount orderDiscount) {
		return (AbstractCampaignDetail) orderDiscount.getCampaignDetail();
	}
}
