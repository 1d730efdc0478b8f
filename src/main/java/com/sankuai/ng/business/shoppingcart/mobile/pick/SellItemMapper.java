/*
 * Maps the looked-up IGoods to a SellItem via CouponVerifyPicker.toSellItem, and rethrows any
 * failure as it is.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Function;

class SellItemMapper implements Function {

	public static final SellItemMapper INSTANCE = new SellItemMapper();

	public SellItemMapper() {
	}

	@Override
	public Object apply(Object value) {
		try {
			return CouponVerifyPicker.toSellItem((IGoods) value);
		} catch (Throwable _ex) {
			throw sneakyThrow(_ex);
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so the original throwable is thrown unwrapped even if
	 * it is checked; this method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
