/*
 * Adapts resolveDecision to java.util.concurrent.Callable so decideAsync can pass it to
 * Observable.fromCallable; the strategy is captured at construction, and call returns the boxed
 * decision code on the io scheduler.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;

import java.util.concurrent.Callable;

public final class DecisionCallable implements Callable {
    public static ChangeQuickRedirect patchRedirect;
    private final LoginStrategy strategy;

    public DecisionCallable(LoginStrategy loginStrategy) {
        this.strategy = loginStrategy;
    }

    @Override
    public Object call() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2ef17100db5c543e39f450375760139", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2ef17100db5c543e39f450375760139", new Class[0], Object.class);
        }
        // An exception thrown here goes to fromCallable's error path and ends in
        // DecisionErrorAction.
        return AuthDecisionHelper.resolveDecision(this.strategy);
    }
}
