/*
 * Callback that forwards each emitted String to submitComment on the TableComment instance it was
 * built with, tying a stream of texts to that one instance.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CommentSubmitAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;

    private final TableComment comment;

    public CommentSubmitAction(TableComment comment) {
        this.comment = comment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "f8c0c8b6f1e1314cd8c5fc0b2ccda06a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "f8c0c8b6f1e1314cd8c5fc0b2ccda06a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a String fails this cast with ClassCastException before
            // submitComment is reached.
            this.comment.submitComment((String) obj);
        }
    }
}
