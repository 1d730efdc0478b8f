/*
 * Callable that invokes the bound checker's checkSpecStock() on each call() and passes its result
 * back.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class StatusCallable implements Callable {

    private final BasePickChecker source;

    public StatusCallable(BasePickChecker checker) {
        source = checker;
    }

    @Override
    public Object call() {
        return source.checkSpecStock();
    }

}
