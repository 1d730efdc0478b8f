/*
 * Defers checkLimitSale() on the checker fixed at construction until call() runs, then returns its
 * result unchanged.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class LimitSaleCheckCallable implements Callable {
    private final BasePickChecker source;

    public LimitSaleCheckCallable(BasePickChecker basePickChecker) {
        this.source = basePickChecker;
    }

    @Override
    public Object call() {
        return this.source.checkLimitSale();
    }
}
