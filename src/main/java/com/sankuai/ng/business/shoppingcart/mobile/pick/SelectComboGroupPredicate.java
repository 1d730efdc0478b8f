/*
 * Predicate that tests one ComboSkuGroup with CouponVerifyPicker.isSelectCombo; hasComboGroups
 * uses it to find SELECT_COMBO groups in a combo.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Predicate;

class SelectComboGroupPredicate implements Predicate {

	public static final SelectComboGroupPredicate INSTANCE = new SelectComboGroupPredicate();

	public SelectComboGroupPredicate() {
	}

	@Override
	public boolean test(Object value) {
		return CouponVerifyPicker.isSelectCombo((com.sankuai.ng.config.sdk.goods.ComboSkuGroup) value);
	}

}
