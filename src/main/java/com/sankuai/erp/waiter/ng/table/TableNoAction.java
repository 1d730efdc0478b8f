/*
 * Observable source that calls manager.showConfirmDialog with the captured table number, user id
 * and reason each time it is subscribed. The manager gets the subscriber and controls what is
 * emitted.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class TableNoAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;
    private final TableOperationManager manager;
    private final String tableNo;
    private final String userId;
    /**
     * All three strings are passed on exactly as given; nothing here replaces a null or an empty
     * value.
     */
    private final String reason;

    public TableNoAction(TableOperationManager manager, String tableNo, String userId, String reason) {
        this.manager = manager;
        this.tableNo = tableNo;
        this.userId = userId;
        this.reason = reason;
    }

    @Override
    public void call(Object _self) {
        // A supported patch replaces the showConfirmDialog call for this subscription.
        if (PatchProxy.isSupport(new Object[]{_self}, this, patchRedirect, false, "feb9ede22f05fe89c223d66241990ffe", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_self}, this, patchRedirect, false, "feb9ede22f05fe89c223d66241990ffe", new Class[]{Object.class}, Void.TYPE);
        } else {
            manager.showConfirmDialog(tableNo, userId, reason, (Subscriber) _self);
        }
    }
}
