/*
 * Rx error callback for the member card query. It casts the emitted object to Throwable and passes
 * it to the presenter, which lets the view show the empty-member message.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx ErrorAction
 * 会员信息加载错误回调接口
 */
public final class DishMenuErrorAction2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public DishMenuErrorAction2(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e3c1aaa885bf6bfcc4ab49b881bf2752", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e3c1aaa885bf6bfcc4ab49b881bf2752", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only Throwable values are expected here, and the cast rejects anything else.
            presenter.onMemberLoadError((Throwable) obj);
        }
    }
}
