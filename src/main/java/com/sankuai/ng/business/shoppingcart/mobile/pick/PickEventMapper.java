/*
 * Function used in pickCombo's selection path that turns the selected IGoods into an event
 * carrying its UUID, via CouponVerifyPicker.toPickEvent.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Function;

class PickEventMapper implements Function {

	public static final PickEventMapper INSTANCE = new PickEventMapper();

	public PickEventMapper() {
	}

	@Override
	public Object apply(Object value) throws Exception {
		return CouponVerifyPicker.toPickEvent((IGoods) value);
	}

}
