package com.sankuai.erp.waiter.ng.load.helper;

import rx.e;
import rx.functions.o;

/**
 * The output type is raw because justTrue returns an untyped stream.
 */
public final class VoidToTrueFunc implements o<Void, e> {
    public static final o INSTANCE = new VoidToTrueFunc();

    /**
     * void -> 只发射 true 的数据流
     */
    @Override
    public e call(final Void aVoid) {
        return NgLoadingHelper.justTrue(aVoid);
    }
}
