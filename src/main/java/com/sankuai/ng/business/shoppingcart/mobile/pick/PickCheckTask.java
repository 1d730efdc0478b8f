/*
 * Wraps checkMaxItems as a Callable so check() can defer it within its sequential chain of checks.
 */
package com.sankuai.ng.business.shoppingcart.mobile.pick;

import java.util.concurrent.Callable;

class PickCheckTask implements Callable {

    private final BasePickChecker checker;

    public PickCheckTask(BasePickChecker checker) {
        this.checker = checker;
    }

    @Override
    public Object call() {
        return checker.checkMaxItems();
    }
}
