/*
 * Stateless Action1 that casts each item to Boolean and passes it to the static
 * ScanBindManager.postUnbindEvent; its one shared INSTANCE is made when the class loads.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

/**
 * Action1: 以 Boolean 调用 ScanBindManager#postUnbindEvent
 */
public final class BooleanStateAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Assigned in the static block; a patched static initializer leaves it null.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4e490e5b239e5eda6c7d8010ecc84901", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4e490e5b239e5eda6c7d8010ecc84901", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanStateAction();
        }
    }

    public BooleanStateAction() {
    }

    @Override
    public void call(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "d488e8949e06d444b48752cb24ae55fd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "d488e8949e06d444b48752cb24ae55fd", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only reached when PatchProxy does not claim the call; an item of another type throws
            // ClassCastException at the cast.
            ScanBindManager.postUnbindEvent((Boolean) data);
        }
    }
}
