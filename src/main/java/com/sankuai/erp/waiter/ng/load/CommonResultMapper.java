/*
 * Turns each emitted CommonResultTo into whatever AccountManager.toResultObservable returns, as a
 * stateless Func1 shared through INSTANCE; other item types fail the cast.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.erp.waiter.ng.bean.CommonResultTo;

import rx.functions.Func1;

public final class CommonResultMapper implements Func1 {

    public static final Func1 INSTANCE = new CommonResultMapper();

    @Override
    public Object call(final Object o) {
        return AccountManager.toResultObservable((CommonResultTo) o);
    }

}
