/*
 * Observable source that, on each subscribe, asks the manager to show a dining-count dialog for
 * the captured table number, user id, count and activity. It hands over the subscriber, so what
 * the Observable emits is decided by showDiningCountDialog.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class TableCountActivityAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final String tableNo;
    private final String userId;
    private final int count;
    /**
     * Held strongly for the life of this object, so an instance that has not been subscribed yet
     * keeps the activity reachable.
     */
    private final FragmentActivity activity;

    public TableCountActivityAction(TableOperationManager manager, String tableNo, String userId, int count, FragmentActivity activity) {
        this.manager = manager;
        this.tableNo = tableNo;
        this.userId = userId;
        this.count = count;
        this.activity = activity;
    }

    @Override
    public void call(Object _self) {
        // A supported patch takes over and showDiningCountDialog is not called. Otherwise every
        // new subscription shows the dialog again.
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "33b444b96657cf7879821dfcc73fbdf9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "33b444b96657cf7879821dfcc73fbdf9", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.showDiningCountDialog(tableNo, userId, count, activity, (Subscriber) _self);
        }
    }
}
