/*
 * Stateless raw Function that casts the LS result to Boolean and passes it to disposeChannel,
 * which disconnects and returns the value unchanged.
 */
package com.sankuai.ng.account.waiter.init;

import io.reactivex.functions.Function;

/**
 * Maps the LS logout result by delegating to
 * {@link AccountComponent#disposeChannel(Boolean)}.
 */
class LogoutResultMapper implements Function {

    /** Shared singleton instance. */
    public static final LogoutResultMapper INSTANCE = new LogoutResultMapper();

    public LogoutResultMapper() {
    }

    @Override
    public Object apply(Object logoutResult) throws Exception {
        return AccountComponent.disposeChannel((Boolean) logoutResult);
    }
}
