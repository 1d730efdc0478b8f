/*
 * Stateless Action1 that casts each item to Boolean and passes it to the static
 * ScanBindManager.postDeviceEvent; one shared INSTANCE is built when the class loads.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action1;

/**
 * Action1: 以 Boolean 调用 ScanBindManager#postDeviceEvent
 */
public final class BooleanDisableAction implements Action1<Object> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared singleton; left null if PatchProxy takes over the static initializer, so callers that
     * read it would get null.
     */
    public static final Action1<Object> INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "351f1fd89eec3b72e8894031101c0911", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "351f1fd89eec3b72e8894031101c0911", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new BooleanDisableAction();
        }
    }

    public BooleanDisableAction() {
    }

    @Override
    public void call(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "8eaf484348af86a89187f1036f2016cb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "8eaf484348af86a89187f1036f2016cb", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Runs only when no patch claims this call; a non-Boolean item throws
            // ClassCastException here.
            ScanBindManager.postDeviceEvent((Boolean) data);
        }
    }
}
