/*
 * Rx side-effect action for the menu query. It casts the emitted item to RestThriftResponse and
 * asks the presenter to push it into the view with showDishMenuData.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.functions.Action1;

/**
 * Rx Action
 * 菜品信息加载回调接口
 */
public final class DishMenuLoadAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public DishMenuLoadAction(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bd383491b62d5bce8e5caeb65c65f079", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bd383491b62d5bce8e5caeb65c65f079", new Class[]{Object.class}, Void.TYPE);
        } else {
            // It is attached through doOnNext before observeOn, so it runs on the upstream thread
            // rather than the main thread, and it sees each item before DishMenuBundleAction does.
            presenter.onDishMenuLoaded((RestThriftResponse) obj);
        }
    }
}
