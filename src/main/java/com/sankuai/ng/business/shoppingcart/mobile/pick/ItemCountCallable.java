/*
 * Callable that defers the bound checker's checkSellStatus() until call() and returns its result
 * unchanged.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class ItemCountCallable implements Callable {

    private final BasePickChecker source;

    public ItemCountCallable(BasePickChecker checker) {
        source = checker;
    }

    @Override
    public Object call() {
        return source.checkSellStatus();
    }

}
