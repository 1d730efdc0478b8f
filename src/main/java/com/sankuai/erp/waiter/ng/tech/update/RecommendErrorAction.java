/*
 * Adapts an RxJava error callback for UpdateManager: the shared ERROR_HANDLER instance is passed
 * as the error action when the recommended-version request is subscribed. Each object it receives
 * is cast to Throwable and forwarded to handleRecommendError.
 */
package com.sankuai.erp.waiter.ng.tech.update;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class RecommendErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Action1 ERROR_HANDLER;

    static {
        // When PatchProxy reports a redirect for class initialisation, the dispatched code runs
        // and ERROR_HANDLER is left null; otherwise one stateless instance is created and shared
        // by every subscription.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "454da7711e98f462dfe60b411fbfd1ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "454da7711e98f462dfe60b411fbfd1ec", new Class[0], Void.TYPE);
            ERROR_HANDLER = null;
        } else {
            ERROR_HANDLER = new RecommendErrorAction();
        }

    }

    @Override
    public void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "872d81ab4ae175f48003fe0af4c6d1db", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "872d81ab4ae175f48003fe0af4c6d1db", new Class[]{Object.class}, Void.TYPE);
        } else {
            UpdateManager.handleRecommendError((Throwable) object);
        }
    }
}
