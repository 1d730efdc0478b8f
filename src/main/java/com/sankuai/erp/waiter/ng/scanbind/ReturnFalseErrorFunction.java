/*
 * Rx error-resume adapter: it casts the incoming error to Throwable and delegates to
 * ScanBindManager.returnFalseOnError, which replaces the failure with a single false.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import rx.functions.Func1;

public final class ReturnFalseErrorFunction implements Func1<Object, rx.Observable<Boolean>> {

    public static final Func1 INSTANCE = new ReturnFalseErrorFunction();

    public ReturnFalseErrorFunction() {
    }

    @Override
    public rx.Observable<Boolean> call(Object throwable) {
        return ScanBindManager.returnFalseOnError((Throwable) throwable);
    }
}
