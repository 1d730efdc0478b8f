/*
 * Map step that switches the network channel to OkHttp and passes the incoming boolean through
 * unchanged.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.Func1;

public final class OkHttpSelectorFunc implements Func1<Boolean, Boolean> {
    public static final Func1<Boolean, Boolean> INSTANCE = new OkHttpSelectorFunc();

    @Override
    public Boolean call(final Boolean connected) {
        return NgLoadingHelper.useOkHttp(connected);
    }
}
