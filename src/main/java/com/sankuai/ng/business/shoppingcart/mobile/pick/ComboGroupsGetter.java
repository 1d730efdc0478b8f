/*
 * com.annimon.stream Function that reads a ComboSkuConfig's groups, the first step of
 * CouponVerifyPicker.hasComboGroups; input of another type fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Function;

class ComboGroupsGetter implements Function {

	public static final ComboGroupsGetter INSTANCE = new ComboGroupsGetter();

	public ComboGroupsGetter() {
	}

	@Override
	public Object apply(Object value) {
		return ((com.sankuai.ng.config.sdk.goods.ComboSkuConfig) value).getGroups();
	}

}
