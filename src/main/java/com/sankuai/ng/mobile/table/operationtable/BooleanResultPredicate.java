/*
 * Stateless filter shared through INSTANCE; test casts each value to Boolean and defers to
 * TableOperationProcessor.passIfTrue.
 */
package com.sankuai.ng.mobile.table.operationtable;

import io.reactivex.functions.Predicate;

class BooleanResultPredicate implements Predicate {
    public static final BooleanResultPredicate INSTANCE = new BooleanResultPredicate();

    public BooleanResultPredicate() {}

    @Override
    public boolean test(Object value) {
        return TableOperationProcessor.passIfTrue((Boolean) value);
    }
}
