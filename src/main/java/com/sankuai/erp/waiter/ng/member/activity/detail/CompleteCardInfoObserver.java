/*
 * Forwards each value of a LiveData of CompleteCardInfoDTO to a MemberDetailActivity handler.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;

public final class CompleteCardInfoObserver implements Observer {
    public static ChangeQuickRedirect redirect;
    private final MemberDetailActivity activity;

    public CompleteCardInfoObserver(MemberDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
	if (PatchProxy.isSupport(new Object[]{object}, this, redirect, false, "b3ae6dd9ae4459e242533a47ecc58b06", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{object}, this, redirect, false, "b3ae6dd9ae4459e242533a47ecc58b06", new Class[]{Object.class}, void.class);
		return;
	}
        // The raw Observer gets an Object, so a value of any other type would throw
        // ClassCastException. A null value passes through as null.
        this.activity._lambda$onCreate$566$MemberDetailActivity((CompleteCardInfoDTO) object);
    }
}
