/*
 * Acts as the OnSubscribe of an rx Observable, so call runs each time a Subscriber subscribes.
 * Every subscription shares the one table list given to the constructor.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Holds tableList and hands it to showUrgeDishDialog together with the emitted value cast to rx.Subscriber.
 */
public final class SubscriptionListAction implements rx.Observable.OnSubscribe {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final List tableList;

    /**
     * The list reference is kept as given, so changes made to it before subscription are seen by
     * call.
     */
    public SubscriptionListAction(List tableList) {
        this.tableList = tableList;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "9d2b8ea1e945bb9002ee8b135096f88e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "9d2b8ea1e945bb9002ee8b135096f88e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Nothing is emitted here; what reaches the subscriber, and when, is decided inside
        // showUrgeDishDialog.
        TableOperationManager.showUrgeDishDialog(tableList, (rx.Subscriber) o);
    }
}
