/*
 * Turns a Long countdown value into the result of MemberVerifyViewModel.isIdleCountdown, wrapped
 * as an architecture-components Function with one shared stateless instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IdleCountdownFunction implements Function {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null only if the static initializer was redirected; otherwise it is the single instance
     * created below.
     */
    public static final Function instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d5f4c02d3cd8402726d2a37391513e6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d5f4c02d3cd8402726d2a37391513e6d", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new IdleCountdownFunction();
        }
    }

    @Override
    public Object apply(Object input) {
        // Without a patch for this method, the input is cast to Long and the view-model result is
        // returned as an Object.
        return PatchProxy.isSupport(new Object[]{input}, this, patchRedirect, false, "21f16457dd5d5aa6a5bf7639892e1c06", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? (Object) PatchProxy.accessDispatch(new Object[]{input}, this, patchRedirect, false, "21f16457dd5d5aa6a5bf7639892e1c06", new Class[]{Object.class}, Object.class) : MemberVerifyViewModel.isIdleCountdown((Long) input);
    }
}
