/*
 * Hands each ListenerList.Listener given to this registrar to a MemberDetailActivity method, so
 * that registration is handled by the activity.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;

public final class MemberDetailEventForwarder implements ListenerList.Registrar {
    public static ChangeQuickRedirect redirect;
    private final MemberDetailActivity activity;

    public MemberDetailEventForwarder(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void register(ListenerList.Listener listener) {
	// If PatchProxy takes this call, the listener is not registered with the activity.
	if (PatchProxy.isSupport(new Object[]{listener}, this, redirect, false, "28745f45da1ea645451ed64cdb791a4b", 4611686018427387904L, new Class[]{ListenerList.Listener.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{listener}, this, redirect, false, "28745f45da1ea645451ed64cdb791a4b", new Class[]{ListenerList.Listener.class}, void.class);
		return;
	}
        // The listener is passed on as is, with no null check here.
        this.activity._lambda$onCreate$567$MemberDetailActivity(listener);
    }
}
