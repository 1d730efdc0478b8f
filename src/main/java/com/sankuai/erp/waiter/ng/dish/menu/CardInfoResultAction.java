/*
 * Hands each emitted member card detail response to DishMenuPresenter.onMemberInfoLoaded, with no
 * extra argument, unlike CardInfoFlagAction, which adds a stored flag.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

/**
 * 会员卡详情加载完成回调
 */
public final class CardInfoResultAction implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishMenuPresenter presenter;


    public CardInfoResultAction(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        // If patchRedirect takes over this method through PatchProxy, accessDispatch runs instead
        // and onMemberInfoLoaded is not called.
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "bc237a925ccb71c7b698e84836148dad",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "bc237a925ccb71c7b698e84836148dad",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A null emission is forwarded as null; anything that is not a CompleteCardInfoResp throws
        // ClassCastException here.
        CompleteCardInfoResp resp = (CompleteCardInfoResp) o;
        presenter.onMemberInfoLoaded(resp);

    }
}
