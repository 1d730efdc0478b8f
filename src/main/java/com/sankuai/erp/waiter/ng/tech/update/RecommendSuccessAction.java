/*
 * Adapts the success side of the recommended-version request: the shared SUCCESS_HANDLER is the
 * item action subscribed in UpdateManager.checkRecommendVersion. Each response it receives is cast
 * to RestThriftResponse and handed to handleRecommendResponse, which decides whether to prompt.
 */
package com.sankuai.erp.waiter.ng.tech.update;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Action1;

public final class RecommendSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Action1 SUCCESS_HANDLER;

    static {
        // A PatchProxy redirect runs the dispatched code and leaves SUCCESS_HANDLER null;
        // otherwise one stateless instance serves every call.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37367c6b308fbca3e41d484d0d96937f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "37367c6b308fbca3e41d484d0d96937f", new Class[0], Void.TYPE);
            SUCCESS_HANDLER = null;
        } else {
            SUCCESS_HANDLER = new RecommendSuccessAction();
        }
    }

    @Override
    public void call(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "923faab2b71714b1178e96b16904de75", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "923faab2b71714b1178e96b16904de75", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast is unchecked because Action1 is raw here, so an item of any other type
            // fails at this line with ClassCastException.
            UpdateManager.handleRecommendResponse((RestThriftResponse) object);
        }
    }
}
