/*
 * Stateless stream Function that returns a ComboSkuConfig's item ids; input of another type fails
 * the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Function;

class ComboItemIdMapper implements Function {

	public static final ComboItemIdMapper INSTANCE = new ComboItemIdMapper();

	public ComboItemIdMapper() {
	}

	@Override
	public Object apply(Object value) {
		return ((com.sankuai.ng.config.sdk.goods.ComboSkuConfig) value).getItemIds();
	}

}
