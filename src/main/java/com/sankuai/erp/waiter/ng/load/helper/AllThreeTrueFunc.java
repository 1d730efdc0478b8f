package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.q;

public final class AllThreeTrueFunc implements q<Boolean, Boolean, Boolean, Boolean> {
    public static final q<Boolean, Boolean, Boolean, Boolean> INSTANCE = new AllThreeTrueFunc();

    @Override
    public Boolean a(final Boolean p1, final Boolean p2, final Boolean p3) {
        // Arguments follow buildOnlineCheck order: device, account, channel. All three must be
        // true.
        return NgLoadingHelper.allTrue(p1, p2, p3);
    }
}
