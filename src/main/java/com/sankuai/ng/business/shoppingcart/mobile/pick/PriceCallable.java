/*
 * Callable that runs the bound checker's checkStock() only when call() is invoked and returns its
 * result.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class PriceCallable implements Callable {

    private final BasePickChecker source;

    public PriceCallable(BasePickChecker checker) {
        source = checker;
    }

    @Override
    public Object call() {
        return source.checkStock();
    }

}
