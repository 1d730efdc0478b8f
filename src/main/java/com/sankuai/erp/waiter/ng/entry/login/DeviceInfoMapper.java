package com.sankuai.erp.waiter.ng.entry.login;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

/**
 * Maps a DeviceInfo to whatever BaseLoginViewModel.merchantNoOf returns. It holds no state, so
 * the single INSTANCE is shared.
 */
public final class DeviceInfoMapper implements Function {
    public static ChangeQuickRedirect patchRedirect;
    public static final Function INSTANCE;

    static {
        // When a patch takes over the initializer, INSTANCE stays null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "93792272cfc29c075bddea9707884d1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "93792272cfc29c075bddea9707884d1b", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new DeviceInfoMapper();
        }
    }

    public DeviceInfoMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // An active patch's result is returned as-is in place of merchantNoOf's value.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "945c9e0ff4d5d6c62878f09d31a81449", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "945c9e0ff4d5d6c62878f09d31a81449", new Class[]{Object.class}, Object.class);
        }
        return BaseLoginViewModel.merchantNoOf((DeviceInfo) obj);
    }
}
