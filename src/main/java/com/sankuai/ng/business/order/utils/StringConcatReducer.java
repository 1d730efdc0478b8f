/*
 * Shared stateless combiner: apply casts both arguments to String and returns the first joined with
 * the second, so "ab" and "c" give "abc". A null argument throws NullPointerException.
 */
package com.sankuai.ng.business.order.utils;

final class StringConcatReducer implements com.annimon.stream.function.BiFunction {

    private static final StringConcatReducer INSTANCE = new StringConcatReducer();

    private StringConcatReducer() {

    }

    public static com.annimon.stream.function.BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object first, Object second) {
        return ((String) first).concat((String) second);
    }
}
