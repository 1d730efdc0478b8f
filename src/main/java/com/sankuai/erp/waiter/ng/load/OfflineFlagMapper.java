/*
 * Maps each offline flag to the result of the presenter's static prepareAll, through one shared
 * instance built at class load.
 */
package com.sankuai.erp.waiter.ng.load;

import rx.functions.Func1;

public final class OfflineFlagMapper implements Func1<Boolean, Object> {
    public static final Func1 INSTANCE;

    static {
        INSTANCE = new OfflineFlagMapper();
    }

    @Override
    public Object call(final Boolean offline) {
        return NgLoadingPresenter.prepareAll(offline);
    }
}
