/*
 * Hands the Iterable it receives, the combo's group list in hasComboGroups, to
 * com.annimon.stream.Stream.ofNullable; input of another type fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import com.annimon.stream.function.Function;

class StreamOfIterable implements Function {

	public static final StreamOfIterable INSTANCE = new StreamOfIterable();

	public StreamOfIterable() {
	}

	@Override
	public Object apply(Object value) {
		return com.annimon.stream.Stream.ofNullable((java.lang.Iterable) value);
	}

}
