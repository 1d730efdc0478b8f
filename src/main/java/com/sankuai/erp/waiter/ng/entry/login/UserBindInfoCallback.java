/*
 * Rx success callback that pairs the result it receives with the UserBindInfo captured at
 * construction and hands both to viewModel.onPoiListLoaded; a redirect on redirectPatch takes over
 * that call.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.base.UserBindInfo;

import java.util.List;

import rx.functions.Action1;

public final class UserBindInfoCallback implements Action1 {
    public static ChangeQuickRedirect redirectPatch;
    private final BaseLoginViewModel viewModel;
    /**
     * Captured when the callback is built, so the loaded list is matched with the bind info
     * current at that point, not whatever is current when the response arrives.
     */
    private final UserBindInfo bindInfo;

    public UserBindInfoCallback(BaseLoginViewModel viewModel, UserBindInfo bindInfo) {
        this.viewModel = viewModel;
        this.bindInfo = bindInfo;
    }

    @Override
    public void call(Object poiListResponse) {
        if (PatchProxy.isSupport(new Object[]{poiListResponse}, this, redirectPatch, false, "41fd214a56b2533edc370e7e098eeeab", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiListResponse}, this, redirectPatch, false, "41fd214a56b2533edc370e7e098eeeab", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Raw List cast: any non-List value throws ClassCastException; the element types are
            // not checked here.
            this.viewModel.onPoiListLoaded(this.bindInfo, (List) poiListResponse);
        }
    }
}
