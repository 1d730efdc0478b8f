/*
 * Adapts an RxJava 1 Action1 so that each emitted value submits the captured CommentDialog through
 * the static TableComment.onCommentSubmit, unless a hot patch takes the call.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;

import rx.functions.Action1;

public final class TableCommentSubmitAction implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final CommentDialog commentDialog;

    public TableCommentSubmitAction(CommentDialog commentDialog) {
        this.commentDialog = commentDialog;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "97a087aca82815ee2d5debac5f17c21c",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "97a087aca82815ee2d5debac5f17c21c",
                    new Class[]{Object.class}, Void.TYPE);
        } else {
            // Void has no instances, so this cast succeeds only for a null emission; any other
            // object throws ClassCastException before onCommentSubmit runs.
            TableComment.onCommentSubmit(commentDialog, (Void) o);
        }
    }
}
