/*
 * A Runnable that calls submit on the TableComment given to its constructor, so that submission
 * runs on whatever thread executes the task.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableCommentTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableComment comment;

    public TableCommentTask(TableComment tableComment) {
        comment = tableComment;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb2fc37017c72f4f1c31eac94fd5d185", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb2fc37017c72f4f1c31eac94fd5d185", new Class[0], Void.TYPE);
            return;
        }
        // Each call to run calls submit again on the same TableComment instance.
        comment.submit();
    }
}
