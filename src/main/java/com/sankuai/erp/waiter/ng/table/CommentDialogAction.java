/*
 * An rx Action1 that binds a CommentCallback and an array of comment strings at construction. For
 * each emitted CommentDialog, it hands both to handleComment on that callback.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;

import rx.functions.Action1;

public final class CommentDialogAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentCallback callback;
    private final String[] comments;

    /**
     * Both references are stored as given, so later changes to the array's elements are seen on
     * the next emission.
     */
    public CommentDialogAction(CommentCallback callback1, String[] comments1) {
        callback = callback1;
        comments = comments1;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "cafe24d99f500b1816e4b84acf433d0c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "cafe24d99f500b1816e4b84acf433d0c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The same array goes with every dialog, and a value that is not a CommentDialog fails the
        // cast.
        callback.handleComment(comments, (CommentDialog) o);
    }
}
