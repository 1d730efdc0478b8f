/*
 * RxJava 2 bus consumer for card events. Each event is cast to CardAction and passed to the
 * presenter, which sends a member reload marked as event-triggered.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.CardAction;

import io.reactivex.functions.Consumer;

/**
 * EventConsumer
 * 消耗会员进出事件
 */
public final class MemberInoutEventConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DishMenuPresenter presenter;

    public MemberInoutEventConsumer(DishMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "48d64965f75f28df544155b8c5749ac9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "48d64965f75f28df544155b8c5749ac9", new Class[]{Object.class}, Void.TYPE);
        } else {
            // hideEmptyState subscribes this consumer only when the presenter has a table set, so
            // no card event reaches a presenter without one.
            presenter.onMemberInoutEvent((CardAction) obj);
        }
    }
}
