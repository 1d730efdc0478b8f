/*
 * Rx action for selling-off updates. Each emitted value is cast to Boolean and passed to the
 * presenter, which refreshes both dish groups and dishes.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx Action
 * 沽清更新回调接口
 */
public final class SellingOffUpdateAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public SellingOffUpdateAction(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f313ac62cbbc8f3d0febea80bd838b00", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f313ac62cbbc8f3d0febea80bd838b00", new Class[]{Object.class}, Void.TYPE);
        } else {
            // showUiMessage wraps this action with SubscriberFactory.create; a non-Boolean
            // emission would fail the cast.
            presenter.onSellingOffUpdated((Boolean) obj);
        }
    }
}
