/*
 * Rx side-effect action for a failed menu query. It casts the error to Throwable and has the
 * presenter dismiss the loading indicator.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx ErrorAction
 * 菜品信息加载错误回调接口
 */
public final class DishMenuLoadErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public DishMenuLoadErrorAction(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "596158362b29829e121be588d2c83414", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "596158362b29829e121be588d2c83414", new Class[]{Object.class}, Void.TYPE);
        } else {
            // It is placed through doOnError ahead of the subscriber, so loading is dismissed
            // before EmptyDialogErrorAction shows the empty dialog for the same error.
            presenter.onDishMenuLoadError((Throwable) obj);
        }
    }
}
