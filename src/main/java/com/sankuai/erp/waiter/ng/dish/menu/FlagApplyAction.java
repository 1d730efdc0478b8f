/*
 * RxJava 1 zero-argument action that calls DishMenuPresenter.onMemberUpdateResult with a boolean
 * fixed at construction. Because Action0 receives no value, the stored flag is the only data
 * passed on.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class FlagApplyAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    private final DishMenuPresenter presenter;
    private final boolean flag;

    public FlagApplyAction(DishMenuPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void call() {
        // A redirect through PatchProxy replaces the presenter call entirely for this invocation.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9f98af297960da06cf90a555feac911b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9f98af297960da06cf90a555feac911b",
                    new Class[0], void.class);
            return;
        }
        presenter.onMemberUpdateResult(flag);
    }
}
