/*
 * Function that looks up goods by the String key from the step before, using the GoodsManager
 * given at construction; the result feeds SellItemMapper.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;

import io.reactivex.functions.Function;

class GoodsLookupMapper implements Function {

	private final GoodsManager goodsHelper;

	public GoodsLookupMapper(GoodsManager manager) {
		goodsHelper = manager;
	}

	@Override
	public Object apply(Object value) {
		return goodsHelper.getGoods((java.lang.String) value);
	}

}
