/*
 * Stateless filter shared through `INSTANCE` that lets an event through only when it is Boolean
 * true. The value is cast and unboxed, so it must be a non-null Boolean.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.functions.Predicate;

/**
 * @see GroupPayPresenter#cancelCoupon
 * <p>
 * 仅放行值为true的事件
 */

class SuccessPredicate implements Predicate {

    public static final SuccessPredicate INSTANCE = new SuccessPredicate();

    public SuccessPredicate() {
    }

    @Override
    public boolean test(Object success) throws Exception {
        return GroupPayPresenter.unboxBoolean((Boolean) success);
    }
}
