/*
 * Invokes onSuccess on every VerifyCallback a ListenerList feeds it, through one shared stateless
 * Listener instance.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList.Listener;

public final class SuccessListener implements Listener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built once by the static block; callers can share it because the class has no instance
     * fields.
     */
    public static final Listener instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e05129fcf8436885269da7232d2c8aa2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e05129fcf8436885269da7232d2c8aa2", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new SuccessListener();
        }
    }

    /**
     * The argument must be a non-null VerifyCallback, or the cast or the onSuccess call throws.
     */
    @Override
    public void accept(Object callback) {
        // When patchRedirect carries a patch for this method, accessDispatch runs it instead of
        // onSuccess.
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "ec8263a941abe0b6e64cfca641960ca4", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "ec8263a941abe0b6e64cfca641960ca4", new Class[]{Object.class}, Void.TYPE);
        } else {
            ((MemberVerifyViewModel.VerifyCallback) callback).onSuccess();
        }
    }
}
