/*
 * BasePickChecker whose overridden checks all return ai.a(true), and whose isCombo returns true
 * whatever the params hold. None of these overrides depends on the params or the notifier;
 * CouponVerifyPicker builds one for every pick.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;

import io.reactivex.ai;

public class AlwaysPassPicker extends BasePickChecker {

	public AlwaysPassPicker(PickGoodsParams params, StockNotifier dialog) {
		super(params, dialog);
	}

	@Override
	ai<Boolean> checkSellable() {
		return ai.a(true);
	}

	@Override
	ai<Boolean> checkPlaceable() {
		return ai.a(true);
	}

	@Override
	ai<Boolean> checkSpecStock() {
		return ai.a(true);
	}

	@Override
	ai<Boolean> checkPriceValid() {
		return ai.a(true);
	}

	@Override
	boolean isCombo() {
		return true;
	}

	@Override
	ai<Boolean> getSpu() {
		return ai.a(true);
	}

	@Override
	ai<Boolean> isRetail() {
		return ai.a(true);
	}

}
