/*
 * Passes each Throwable from an RxJava 1 stream to DishMenuPresenter.onMemberInfoError. While
 * CardInfoResultAction and CardInfoFlagAction forward member card responses to the same presenter,
 * this forwards failures.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final DishMenuPresenter presenter;

    public ErrorAction(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        // If the patch hook claims the call, onMemberInfoError is not reached; a non-Throwable
        // argument throws ClassCastException below.
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "b13d628a2a18324b057e1dcafc7834a8",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "b13d628a2a18324b057e1dcafc7834a8",
                    new Class[]{Object.class}, void.class);
            return;
        }
        presenter.onMemberInfoError((Throwable) o);
    }
}
