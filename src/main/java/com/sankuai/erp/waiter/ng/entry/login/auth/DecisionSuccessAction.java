/*
 * Success handler that decideAsync passes to SubscriberFactory.create. It holds the callback and
 * strategy of one decision and forwards the emitted code to dispatchDecision, which picks onDenied
 * or onOfflineAllowed.
 */
package com.sankuai.erp.waiter.ng.entry.login.auth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;

import rx.functions.Action1;

public final class DecisionSuccessAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final AuthDecisionHelper.DecisionCallback callback;
    private final LoginStrategy strategy;

    public DecisionSuccessAction(AuthDecisionHelper.DecisionCallback decisionCallback, LoginStrategy loginStrategy) {
        this.callback = decisionCallback;
        this.strategy = loginStrategy;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "2d75484f0b31b306cb1684a0acba3811", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "2d75484f0b31b306cb1684a0acba3811", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Casting to Integer matches the boxed result that DecisionCallable emits through
            // resolveDecision.
            AuthDecisionHelper.dispatchDecision(this.callback, this.strategy, (Integer) obj);
        }
    }
}
