/*
 * Success callback for a member tag change: passes MemberDetailViewModel.onLabelsUpdated both the
 * request this object was built with and the ChangeMemberTagResp the stream emits.
 */
package com.sankuai.erp.waiter.ng.member.activity.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.req.ChangeMemberTagReq;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.ChangeMemberTagResp;

public final class ChangeMemberTagAction implements rx.functions.Action1 {
    private final MemberDetailViewModel viewModel;
    private final ChangeMemberTagReq memberTagReq;

    public ChangeMemberTagAction(MemberDetailViewModel viewModel, ChangeMemberTagReq memberTagReq) {
        this.viewModel = viewModel;
        this.memberTagReq = memberTagReq;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void call(Object o) {
        // When a Robust patch is installed for this method, it runs in place of the body below.
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "dc3a26c36e4da026b2aad399eb311843", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "dc3a26c36e4da026b2aad399eb311843", new Class[]{Object.class}, void.class);
            return;
        }
        // The raw Action1 receives Object, so any emission that is not a ChangeMemberTagResp fails
        // here with ClassCastException.
        viewModel.onLabelsUpdated(memberTagReq, (ChangeMemberTagResp) o);
    }
}
