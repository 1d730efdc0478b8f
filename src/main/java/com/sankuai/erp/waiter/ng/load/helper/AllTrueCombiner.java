package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.p;

public final class AllTrueCombiner implements p<Boolean, Boolean, Boolean> {
    public static final p<Boolean, Boolean, Boolean> INSTANCE = new AllTrueCombiner();

    @Override
    public Boolean call(final Boolean first, final Boolean second) {
        // A null from either source throws on unboxing inside and.
        return NgLoadingHelper.and(first, second);
    }
}
