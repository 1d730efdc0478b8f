/*
 * Observable source that, each time it is subscribed, has the manager show a table selection
 * dialog for the captured table number, user id, item list and activity. It hands over the
 * subscriber, so showTableSelectDialog decides what is emitted.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class TableItemsActivityAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final String tableNo;
    private final String userId;
    /**
     * Held by reference, not copied, so changes made to the list before subscription reach the
     * dialog.
     */
    private final List items;
    /**
     * Kept strongly until this object is dropped, which keeps the activity reachable while a
     * subscription is pending.
     */
    private final FragmentActivity activity;

    public TableItemsActivityAction(TableOperationManager manager, String tableNo, String userId, List items, FragmentActivity activity) {
        this.manager = manager;
        this.tableNo = tableNo;
        this.userId = userId;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void call(Object _self) {
        // A supported patch runs in place of showTableSelectDialog for this subscription.
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "44f79ef623b83c7ef2db2cc6f9b7fe46", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "44f79ef623b83c7ef2db2cc6f9b7fe46", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.showTableSelectDialog(tableNo, userId, items, activity, (Subscriber) _self);
        }
    }
}
