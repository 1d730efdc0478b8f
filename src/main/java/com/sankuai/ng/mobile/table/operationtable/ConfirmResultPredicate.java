/*
 * Stateless filter shared through INSTANCE; test casts each value to Boolean and returns
 * TableOperationProcessor.showCancelConfirm for it.
 */
package com.sankuai.ng.mobile.table.operationtable;

import io.reactivex.functions.Predicate;

class ConfirmResultPredicate implements Predicate {
    public static final ConfirmResultPredicate INSTANCE = new ConfirmResultPredicate();

    public ConfirmResultPredicate() {}

    @Override
    public boolean test(Object value) {
        return TableOperationProcessor.showCancelConfirm((Boolean) value);
    }
}
