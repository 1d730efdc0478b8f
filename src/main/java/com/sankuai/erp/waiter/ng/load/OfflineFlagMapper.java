package com.sankuai.erp.waiter.ng.load;

import rx.functions.o;

/**
 * Stateless, so the single shared INSTANCE can serve every subscription.
 */
public final class OfflineFlagMapper implements o<Boolean, Object> {
    public static final o INSTANCE;

    static {
        INSTANCE = new OfflineFlagMapper();
    }

    @Override
    public Object call(final Boolean offline) {
        return NgLoadingPresenter.loadPersistedData(offline);
    }
}
