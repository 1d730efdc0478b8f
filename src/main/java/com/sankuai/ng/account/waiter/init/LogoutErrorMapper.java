/*
 * Raw Function used as the onErrorResumeNext handler right after the LS logout call in
 * buildLogoutChain; it turns that failure into the Observable returned by onLogoutLsError.
 */
package com.sankuai.ng.account.waiter.init;

import io.reactivex.functions.Function;

/**
 * Maps an error of the LS logout call to a fallback result by
 * delegating to {@link AccountComponent#onLogoutLsError(Throwable)}.
 */
class LogoutErrorMapper implements Function {

    /** Shared singleton instance. */
    public static final LogoutErrorMapper INSTANCE = new LogoutErrorMapper();

    public LogoutErrorMapper() {
    }

    @Override
    public Object apply(Object throwable) {
        // apply declares no checked exception while onLogoutLsError does, so any throwable is
        // rethrown unchecked through sneakyThrow.
        try {
            return AccountComponent.onLogoutLsError((Throwable) throwable);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is, without
        // wrapping.
        throw (T) t;
    }
}
