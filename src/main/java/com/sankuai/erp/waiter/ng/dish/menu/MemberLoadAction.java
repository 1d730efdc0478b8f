/*
 * Delivers a loaded CompleteCardInfoResp to DishActivity.onMemberInfoLoaded together with a flag
 * fixed when the action is built. It follows the same shape as CardInfoFlagAction, but its target
 * is the activity, not the presenter.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

/**
 * 会员信息加载完毕的回调
 */
public final class MemberLoadAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;

    private final DishActivity activity;
    /**
     * Captured once, so every emission handled by the same instance carries the same value.
     */
    private final boolean flag;

    public MemberLoadAction(DishActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }


    @Override
    public void call(Object p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, patchRedirect, false, "246bcc6acc2d7436421d51c8371970be",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, patchRedirect, false, "246bcc6acc2d7436421d51c8371970be",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // The cast happens at call time, so an emission of the wrong type fails here with
        // ClassCastException; null passes through.
        activity.onMemberInfoLoaded(flag, (CompleteCardInfoResp) p);
    }
}
