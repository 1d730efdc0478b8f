/*
 * Shared stateless combiner: a casts both arguments to String and returns the first joined with
 * the second, so "ab" and "c" give "abc". A null argument throws NullPointerException.
 */
package com.sankuai.ng.business.order.utils;

final class StringConcatReducer implements com.annimon.stream.function.b {

    private static final StringConcatReducer INSTANCE = new StringConcatReducer();

    private StringConcatReducer() {

    }

    public static com.annimon.stream.function.b getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object first, Object second) {
        return ((String) first).concat((String) second);
    }
}
