/*
 * RxJava Predicate that casts its value to Boolean and defers to BasePickChecker.asBoolean. Any
 * failure, including a failed cast, is rethrown unchanged through sneakyThrow.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import io.reactivex.functions.Predicate;

class StockCheckPredicate implements Predicate {

	public static final StockCheckPredicate INSTANCE = new StockCheckPredicate();

	public StockCheckPredicate() {
	}

	@Override
	public boolean test(Object value) {
		try {
			return BasePickChecker.asBoolean((java.lang.Boolean) value);
		} catch (Throwable _ex) {
			throw sneakyThrow(_ex);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
