/*
 * Receives the text entered in a CommentDialog and hands both that CommentDialog and the text to
 * onCommentConfirmed on the CancelOrderDialog given at construction.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderCommentListener implements CommentDialog.OnCommentListener {
    public static ChangeQuickRedirect quickRedirect;
    private final CancelOrderDialog dialog;

    public CancelOrderCommentListener(CancelOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComment(final CommentDialog d, String comment) {
        // The comment string is passed on exactly as received, with no check for null or empty;
        // when PatchProxy takes the call, onCommentConfirmed is skipped.
        if (PatchProxy.isSupport(new Object[]{d, comment}, this, quickRedirect, false, "2fedafb4a8cc85d5533c0eade915ad65", 4611686018427387904L, new Class[]{CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{d, comment}, this, quickRedirect, false, "2fedafb4a8cc85d5533c0eade915ad65", new Class[]{CommentDialog.class, String.class}, Void.TYPE);
        } else {
            dialog.onCommentConfirmed(d, comment);
        }

    }
}
