/*
 * Error callback that casts each received value to Throwable and passes it to
 * TableComment.onCommentError; since it keeps no state, it is exposed as one shared instance.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ErrorAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Created once during class initialization and reused, so subscribing it allocates nothing per
     * use.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "67bcd1b9f67d7e5d92ee7d47ba21c427", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "67bcd1b9f67d7e5d92ee7d47ba21c427", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ErrorAction();
        }
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "3dd64e8034daf2da29bb18093c08df34", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "3dd64e8034daf2da29bb18093c08df34", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Only a Throwable is accepted; any other value fails the cast with ClassCastException
            // before onCommentError runs.
            TableComment.onCommentError((Throwable) obj);
        }
    }
}
