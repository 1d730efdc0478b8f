/*
 * Adapts the static BaseLoginViewModel.isDeviceValid to the arch Function interface, so a
 * DeviceInfo can be mapped to whatever that method returns; the class keeps no per-call state, so
 * one object built in the static block serves every caller, and each entry point first lets
 * PatchProxy take over through redirectPatch.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

public final class LoginDeviceCodeFunction implements Function {
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Assigned only on the unpatched branch of the static block below.
     */
    public static Function INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "32413f74e8ecd977a5fee9e1a2ec4eff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "32413f74e8ecd977a5fee9e1a2ec4eff", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new LoginDeviceCodeFunction();
        }
    }

    @Override
    public Object apply(Object deviceInfo) {
        // The argument is cast to DeviceInfo without a check, so any other type throws
        // ClassCastException before isDeviceValid runs; when PatchProxy reports a redirect, the
        // patched result is returned instead.
        return PatchProxy.isSupport(new Object[]{deviceInfo}, this, redirectPatch, false, "09afbf59b537c1159ed17479b72015c6", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, redirectPatch, false, "09afbf59b537c1159ed17479b72015c6", new Class[]{Object.class}, Object.class) : BaseLoginViewModel.isDeviceValid((DeviceInfo) deviceInfo);
    }
}
