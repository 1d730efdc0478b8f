/*
 * Callable that calls the bound checker's isRetail() when call() runs and returns that result.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class QueryCallable implements Callable {

    private final BasePickChecker source;

    public QueryCallable(BasePickChecker checker) {
        source = checker;
    }

    @Override
    public Object call() {
        return source.isRetail();
    }

}
