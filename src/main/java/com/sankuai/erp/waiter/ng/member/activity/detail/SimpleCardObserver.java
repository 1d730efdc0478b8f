/*
 * Forwards each value of a LiveData of SimpleCardDTO to a MemberDetailActivity handler.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

public final class SimpleCardObserver implements Observer {
    public static ChangeQuickRedirect redirect;
    private final MemberDetailActivity activity;

    public SimpleCardObserver(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
	if (PatchProxy.isSupport(new Object[]{object}, this, redirect, false, "11c794d90dceb57efc5432957f6ecb45", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{object}, this, redirect, false, "11c794d90dceb57efc5432957f6ecb45", new Class[]{Object.class}, void.class);
		return;
	}
        // The raw Observer gets an Object, so a value that is not a SimpleCardDTO throws
        // ClassCastException here, while null reaches the handler.
        this.activity._lambda$onCreate$564$MemberDetailActivity((SimpleCardDTO) object);
    }
}
