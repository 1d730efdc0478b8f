/*
 * Two-way zip combiner that returns the logical AND of both booleans through NgLoadingHelper.and,
 * exposed as one shared instance.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.Func2;

public final class AllTrueCombiner implements Func2<Boolean, Boolean, Boolean> {
    public static final Func2<Boolean, Boolean, Boolean> INSTANCE = new AllTrueCombiner();

    @Override
    public Boolean call(final Boolean first, final Boolean second) {
        return NgLoadingHelper.and(first, second);
    }
}
