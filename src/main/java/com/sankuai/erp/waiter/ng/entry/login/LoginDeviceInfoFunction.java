/*
 * Each entry point first asks PatchProxy whether redirectPatch carries a replacement and, if so,
 * returns or runs that in place of the local body, so the mapping only reaches poiNameOf while no
 * redirect is installed.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

/**
 * Maps a DeviceInfo to BaseLoginViewModel.poiNameOf wherever an arch Function is expected. One
 * stateless INSTANCE is shared.
 */
public final class LoginDeviceInfoFunction implements Function {
    /**
     * Patch hook read at the start of both the static block and apply; while PatchProxy finds no
     * redirect on it, the local code runs.
     */
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Assigned only on the unpatched path of the static initializer.
     */
    public static Function INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "9863c72e634d7b1b3ac4737b62297501", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "9863c72e634d7b1b3ac4737b62297501", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new LoginDeviceInfoFunction();
        }
    }

    @Override
    public Object apply(Object deviceInfo) {
        // The cast is unchecked: a non-DeviceInfo argument throws ClassCastException before
        // poiNameOf is reached, and the result of poiNameOf is returned as is.
        return PatchProxy.isSupport(new Object[]{deviceInfo}, this, redirectPatch, false, "4a38c89c959ef008d526756f8fcd624d", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{deviceInfo}, this, redirectPatch, false, "4a38c89c959ef008d526756f8fcd624d", new Class[]{Object.class}, Object.class) : BaseLoginViewModel.poiNameOf((DeviceInfo) deviceInfo);
    }
}
