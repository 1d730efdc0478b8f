/*
 * Combiner for a three-way zip that yields true only when all three booleans are true, delegating
 * to NgLoadingHelper.allTrue through one shared instance.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.Func3;

public final class AllThreeTrueFunc implements Func3<Boolean, Boolean, Boolean, Boolean> {
    public static final Func3<Boolean, Boolean, Boolean, Boolean> INSTANCE = new AllThreeTrueFunc();

    @Override
    public Boolean call(final Boolean p1, final Boolean p2, final Boolean p3) {
        return NgLoadingHelper.allTrue(p1, p2, p3);
    }
}
