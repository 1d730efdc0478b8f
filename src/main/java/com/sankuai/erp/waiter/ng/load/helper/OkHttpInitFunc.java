package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.o;

public final class OkHttpInitFunc implements o<Boolean, Boolean>  {
    public static final o<Boolean, Boolean> INSTANCE = new OkHttpInitFunc();

    @Override
    public Boolean call(final Boolean connected) {
        // Forces OkHttp and loads the cached account. The flag passes through unchanged.
        return NgLoadingHelper.useOkHttpAndRefresh(connected);
    }
}
