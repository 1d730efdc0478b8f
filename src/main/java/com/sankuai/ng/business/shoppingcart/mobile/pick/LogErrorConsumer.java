/*
 * Adapts CouponVerifyPicker.logPickError to an RxJava Consumer; each value is cast to Throwable,
 * so other types throw ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Consumer;

class LogErrorConsumer implements Consumer {

	public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

	public LogErrorConsumer() {
	}

	@Override
	public void accept(Object value) throws Exception {
		CouponVerifyPicker.logPickError((java.lang.Throwable) value);
	}

}
