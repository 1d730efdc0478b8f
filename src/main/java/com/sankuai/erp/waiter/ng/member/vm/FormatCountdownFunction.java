/*
 * Maps a Long countdown value to whatever MemberVerifyViewModel.formatCountdown returns, packaged
 * as an architecture-components Function so it can be passed where a value mapping is expected,
 * with one shared instance for all callers.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FormatCountdownFunction implements Function {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created once in the static block below; the class holds no other state, so one shared object
     * is enough.
     */
    public static final Function instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "49b1d5dde924c2031292702aff90d627", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "49b1d5dde924c2031292702aff90d627", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new FormatCountdownFunction();
        }
    }

    @Override
    public Object apply(Object input) {
        // A patched method wins through accessDispatch; otherwise the input is cast to Long and
        // passed to formatCountdown.
        return PatchProxy.isSupport(new Object[]{input}, this, patchRedirect, false, "22fa458891cb7cddfc4429e2cfe05181", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? (Object) PatchProxy.accessDispatch(new Object[]{input}, this, patchRedirect, false, "22fa458891cb7cddfc4429e2cfe05181", new Class[]{Object.class}, Object.class) : MemberVerifyViewModel.formatCountdown((Long) input);
    }
}
