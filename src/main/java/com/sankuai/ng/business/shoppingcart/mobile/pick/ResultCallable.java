/*
 * Callable that defers the bound checker's checkSpuTime() until call() and returns whatever it
 * returns.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class ResultCallable implements Callable {

    private final BasePickChecker source;

    public ResultCallable(BasePickChecker checker) {
        source = checker;
    }

    @Override
    public Object call() {
        return source.checkSpuTime();
    }

}
