/*
 * Bridges a CommentDialog callback into Rx: each time the dialog reports a comment, the dialog,
 * the text and the Subscriber captured at construction go together to
 * TableComment.onCommentConfirmed.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;

import rx.Subscriber;

public final class DialogCommentListener implements CommentDialog.OnCommentListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept for the listener's lifetime so that the static TableComment.onCommentConfirmed, which
     * has no instance of its own to look in, receives the same subscriber on every callback.
     */
    private final Subscriber subscriber;

    public DialogCommentListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override // com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog.OnCommentListener
    public void onComment(CommentDialog dialog, String comment) {
        if (PatchProxy.isSupport(new Object[]{dialog, comment}, this, patchRedirect, false, "212057413237efe92910e9210411ac7a", 4611686018427387904L, new Class[]{CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, comment}, this, patchRedirect, false, "212057413237efe92910e9210411ac7a", new Class[]{CommentDialog.class, String.class}, Void.TYPE);
        } else {
            TableComment.onCommentConfirmed(this.subscriber, dialog, comment);
        }
    }
}
