/*
 * flatMap function that turns each Void emission, such as one from the channel connect, into a
 * fresh observable emitting a single true.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.Observable;
import rx.functions.Func1;

public final class VoidToTrueFunc implements Func1<Void, Observable> {
    public static final Func1 INSTANCE = new VoidToTrueFunc();

    /**
     * void -> 只发射 true 的数据流
     */
    @Override
    public Observable call(final Void aVoid) {
        return NgLoadingHelper.justTrue(aVoid);
    }
}
