/*
 * BasePickChecker whose overridden checks all return Single.just(true), and whose isCombo returns true
 * whatever the params hold. None of these overrides depends on the params or the notifier;
 * CouponVerifyPicker builds one for every pick.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.PickGoodsParams;

import io.reactivex.Single;

public class AlwaysPassPicker extends BasePickChecker {

	public AlwaysPassPicker(PickGoodsParams params, StockNotifier dialog) {
		super(params, dialog);
	}

	@Override
	Single<Boolean> checkSellable() {
		return Single.just(true);
	}

	@Override
	Single<Boolean> checkPlaceable() {
		return Single.just(true);
	}

	@Override
	Single<Boolean> checkSpecStock() {
		return Single.just(true);
	}

	@Override
	Single<Boolean> checkPriceValid() {
		return Single.just(true);
	}

	@Override
	boolean isCombo() {
		return true;
	}

	@Override
	Single<Boolean> getSpu() {
		return Single.just(true);
	}

	@Override
	Single<Boolean> isRetail() {
		return Single.just(true);
	}

}
