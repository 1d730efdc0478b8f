/*
 * Stateless Action1 whose call casts each item to Boolean and forwards it to the static
 * ScanBindManager.clearXmCache; the class keeps one shared INSTANCE created at class load.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

/**
 * Action1: 以 Boolean 调用 ScanBindManager#clearXmCache
 */
public final class BooleanEnableAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Built once in the static block below; stays null only if PatchProxy dispatches that block
     * instead.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "65c8a10aa8fb0620a8390b7c0977bc55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "65c8a10aa8fb0620a8390b7c0977bc55", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanEnableAction();
        }
    }

    public BooleanEnableAction() {
    }

    @Override
    public void call(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "f1aa60d69acca1fc2bd7b0476439fa71", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "f1aa60d69acca1fc2bd7b0476439fa71", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Skipped when PatchProxy takes the call; otherwise a value that is not a Boolean
            // fails the cast with ClassCastException.
            ScanBindManager.clearXmCache((Boolean) data);
        }
    }
}
