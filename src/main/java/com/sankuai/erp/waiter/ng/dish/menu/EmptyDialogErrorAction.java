/*
 * Final Rx error callback of the menu query. It casts the error to Throwable and has the presenter
 * show the empty dialog, after DishMenuLoadErrorAction has already hidden the loading indicator.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Rx ErrorAction
 * 菜单加载错误时显示空对话框的回调接口
 */
public final class EmptyDialogErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public EmptyDialogErrorAction(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "21b6c4739d5b60c60538b6f7144df3d8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "21b6c4739d5b60c60538b6f7144df3d8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Runs on the main thread because it is the subscriber's error handler placed after
            // observeOn.
            presenter.onEmptyDialogError((Throwable) obj);
        }
    }
}
