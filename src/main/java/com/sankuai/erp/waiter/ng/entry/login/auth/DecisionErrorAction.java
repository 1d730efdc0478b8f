/*
 * Error handler that decideAsync passes to SubscriberFactory.create. It holds the callback and
 * strategy of one decision and forwards the throwable to onDecisionError, which denies the
 * strategy and then logs.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;

import rx.functions.Action1;

public final class DecisionErrorAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final AuthDecisionHelper.DecisionCallback callback;
    private final LoginStrategy strategy;

    public DecisionErrorAction(AuthDecisionHelper.DecisionCallback decisionCallback, LoginStrategy loginStrategy) {
        this.callback = decisionCallback;
        this.strategy = loginStrategy;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "24fed3dfacc8e253436db899070f0534", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "24fed3dfacc8e253436db899070f0534", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast assumes the argument is the stream's Throwable, as it is when decideAsync
            // installs this action as the error handler.
            AuthDecisionHelper.onDecisionError(this.callback, this.strategy, (Throwable) obj);
        }
    }
}
