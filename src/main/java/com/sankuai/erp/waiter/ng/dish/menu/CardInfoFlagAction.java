/*
 * Forwards each member card info result, with a boolean fixed at construction, to
 * DishMenuPresenter.onMemberInfoResult. Both the presenter and the flag are final, so every
 * emission handled by one instance reports the same flag value together with the response.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

public final class CardInfoFlagAction implements Action1 {

    public static ChangeQuickRedirect patchRedirect;
    private final DishMenuPresenter presenter;
    private final boolean flag;


    public CardInfoFlagAction(DishMenuPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }


    @Override
    public void call(Object o) {
        // When PatchProxy reports that patchRedirect takes over this method, the emission goes to
        // accessDispatch and the local forwarding below is skipped.
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "c397150d14bdcc06a92c84cf6a34ca98",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "c397150d14bdcc06a92c84cf6a34ca98",
                    new Class[]{Object.class}, void.class);
            return;
        }
        // A null emission casts to null and is passed on as is; an object of any other type throws
        // ClassCastException before the presenter is reached.
        CompleteCardInfoResp resp = (CompleteCardInfoResp) o;
        presenter.onMemberInfoResult(flag, resp);
    }
}
