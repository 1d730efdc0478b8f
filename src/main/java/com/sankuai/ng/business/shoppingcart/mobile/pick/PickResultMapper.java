/*
 * Stateless RxJava Function that turns a CampaignApplyEvent into its String data via
 * CouponVerifyPicker.extractResultString, for the goods lookup that follows.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Function;

class PickResultMapper implements Function {

	public static final PickResultMapper INSTANCE = new PickResultMapper();

	public PickResultMapper() {
	}

	@Override
	public Object apply(Object value) throws Exception {
		return CouponVerifyPicker.extractResultString((com.sankuai.ng.deal.common.events.CampaignApplyEvent) value);
	}

}
