/*
 * Offline-path map step that sets the network channel to OkHttp, loads the cached account, then
 * passes the boolean through unchanged.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import rx.functions.Func1;

public final class OkHttpInitFunc implements Func1<Boolean, Boolean>  {
    public static final Func1<Boolean, Boolean> INSTANCE = new OkHttpInitFunc();

    @Override
    public Boolean call(final Boolean connected) {
        return NgLoadingHelper.useOkHttpAndRefresh(connected);
    }
}
