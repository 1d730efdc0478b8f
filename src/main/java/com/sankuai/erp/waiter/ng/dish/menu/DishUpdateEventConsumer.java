/*
 * RxJava 2 bus consumer for dish refresh events. It casts each event to RefreshAction and forwards
 * it to the presenter, which updates the dish content immediately.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;

import io.reactivex.functions.Consumer;

/**
 * EventConsumer
 * 消耗菜品更新事件
 */
public final class DishUpdateEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public DishUpdateEventConsumer(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7ebe0b828b1f4336feb4a1e905d087e7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7ebe0b828b1f4336feb4a1e905d087e7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // hideEmptyState subscribes this consumer on the RefreshAction stream. onRefreshAction
            // is declared to throw Exception, which accept passes on to the caller.
            presenter.onRefreshAction((RefreshAction) obj);
        }
    }
}
