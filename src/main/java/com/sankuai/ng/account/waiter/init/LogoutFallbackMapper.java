/*
 * Stateless raw Function used as the second onErrorResumeNext in buildLogoutChain, after the 3 s
 * timeout; it turns any failure upstream into false through onLogoutUnexpectedError.
 */
package com.sankuai.ng.account.waiter.init;

import io.reactivex.functions.Function;

/**
 * Maps an error of the logout chain to a fallback result by
 * delegating to {@link AccountComponent#onLogoutUnexpectedError(Throwable)}.
 */
class LogoutFallbackMapper implements Function {

    /** Shared singleton instance. */
    public static final LogoutFallbackMapper INSTANCE = new LogoutFallbackMapper();

    public LogoutFallbackMapper() {
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        return AccountComponent.onLogoutUnexpectedError((Throwable) throwable);
    }
}
