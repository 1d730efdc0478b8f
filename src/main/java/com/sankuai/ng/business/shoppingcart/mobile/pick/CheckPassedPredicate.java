/*
 * RxJava Predicate delegating to CouponVerifyPicker.checkPassed, so a true check result lets the
 * pick go on; a null Boolean throws.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Predicate;

class CheckPassedPredicate implements Predicate {

	public static final CheckPassedPredicate INSTANCE = new CheckPassedPredicate();

	public CheckPassedPredicate() {
	}

	@Override
	public boolean test(Object value) throws Exception {
		return CouponVerifyPicker.checkPassed((java.lang.Boolean) value);
	}

}
