/*
 * Forwards each value of a LiveData of CompleteMemberInfoResp to a MemberDetailActivity handler.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;

public final class CompleteMemberInfoObserver implements Observer {
    public static ChangeQuickRedirect redirect;
    private final MemberDetailActivity activity;

    public CompleteMemberInfoObserver(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
	if (PatchProxy.isSupport(new Object[]{object}, this, redirect, false, "14f74ea9e0708703745fb41b6053465e", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{object}, this, redirect, false, "14f74ea9e0708703745fb41b6053465e", new Class[]{Object.class}, void.class);
		return;
	}
        // The value is cast from Object, so a value of another type fails here, while null passes
        // through to the handler.
        this.activity._lambda$onCreate$565$MemberDetailActivity((CompleteMemberInfoResp) object);
    }
}
