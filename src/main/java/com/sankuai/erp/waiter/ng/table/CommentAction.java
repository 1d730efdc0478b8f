/*
 * Observable source for a comment flow: on each subscription it passes the captured table name and
 * the new Subscriber to TableComment.subscribeComment, and leaves all emission to that method.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class CommentAction implements Observable.OnSubscribe {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set once at construction and reused on every subscription, so every subscriber is paired
     * with the same table name.
     */
    private final String tableName;

    public CommentAction(String str) {
        this.tableName = str;
    }

    @Override // rx.Observable.OnSubscribe
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "2017377869ddc75db65b9d1e721c0a6e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "2017377869ddc75db65b9d1e721c0a6e", new Class[]{Object.class}, Void.TYPE);
        } else {
            TableComment.subscribeComment(this.tableName, (Subscriber) obj);
        }
    }
}
