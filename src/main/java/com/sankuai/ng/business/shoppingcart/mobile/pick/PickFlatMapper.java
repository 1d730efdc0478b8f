/*
 * Function bound to one CouponVerifyPicker that hands a passed check result to its pickAfterCheck,
 * which adds goods or a combo.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Function;

class PickFlatMapper implements Function {

	private final CouponVerifyPicker owner;

	public PickFlatMapper(CouponVerifyPicker picker) {
		owner = picker;
	}

	@Override
	public Object apply(Object value) throws Exception {
		return owner.pickAfterCheck((java.lang.Boolean) value);
	}

}
