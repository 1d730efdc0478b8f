/*
 * Rx flatMap adapter that ignores its input and delegates to ScanBindManager.returnTrue, turning
 * each emitted item into a single true.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import rx.functions.Func1;

public final class ReturnTrueFunction implements Func1<Object, rx.Observable<Boolean>> {

    public static final Func1 INSTANCE = new ReturnTrueFunction();

    public ReturnTrueFunction() {
    }

    @Override
    public rx.Observable<Boolean> call(Object o) {
        return ScanBindManager.returnTrue(o);
    }
}
