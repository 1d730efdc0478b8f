package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.o;

public final class OkHttpSelectorFunc implements o<Boolean, Boolean> {
    public static final o<Boolean, Boolean> INSTANCE = new OkHttpSelectorFunc();

    @Override
    public Boolean call(final Boolean connected) {
        // Side effect: switches the global net type to OkHttp and leaves the flag unchanged.
        return NgLoadingHelper.useOkHttp(connected);
    }
}
