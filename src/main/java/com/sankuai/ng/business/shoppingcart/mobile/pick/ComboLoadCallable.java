/*
 * Callable bound to one BasePickChecker that defers checkOnSaleState() until call() and returns
 * its result unchanged.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class ComboLoadCallable implements Callable {

    private final BasePickChecker source;

    public ComboLoadCallable(BasePickChecker checker) {
        source = checker;
    }

    @Override
    public Object call() {
        return source.checkOnSaleState();
    }

}
