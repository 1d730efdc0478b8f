/*
 * Passes each value from a lifecycle Observer source, cast to CompleteCardInfoDTO, to an
 * OrderActivity instance method. PatchProxy is consulted first on every change, and a reported
 * patch replaces the forwarding.
 */
package com.sankuai.erp.waiter.ng.order;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;

public final class MemberCardInfoObserver implements Observer {

    public static ChangeQuickRedirect patchRedirect;
    private final OrderActivity activity;

    public MemberCardInfoObserver(final OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object cardInfo) {
        if (PatchProxy.isSupport(new Object[]{cardInfo}, this, patchRedirect, false, "aae54230c9a9130e72af5641fcf2f61c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cardInfo}, this, patchRedirect, false, "aae54230c9a9130e72af5641fcf2f61c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The raw Observer type delivers Object, so a value of another type makes the cast
            // throw here; null passes the cast unchanged.
            this.activity._lambda$initMemberCardView$34$OrderActivity((CompleteCardInfoDTO) cardInfo);
        }
    }
}
