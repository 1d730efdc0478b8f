/*
 * Bridges the CommentDialog OnCommentListener callback to onCommentConfirmed on the
 * BaseDishNumActionDialog given at construction, handing over both the source CommentDialog and
 * its text.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishNumCommentListener implements CommentDialog.OnCommentListener {
    public static ChangeQuickRedirect quickRedirect;
    private final BaseDishNumActionDialog dialog;

    public DishNumCommentListener(BaseDishNumActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComment(final CommentDialog d, String comment) {
        // The text is forwarded as received, null or empty included; when PatchProxy takes the
        // call, onCommentConfirmed is skipped.
        if (PatchProxy.isSupport(new Object[]{d, comment}, this, quickRedirect, false, "7f4b8925dc0975e391ccac01e305dc81", 4611686018427387904L, new Class[]{CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{d, comment}, this, quickRedirect, false, "7f4b8925dc0975e391ccac01e305dc81", new Class[]{CommentDialog.class, String.class}, Void.TYPE);
        } else {
            dialog.onCommentConfirmed(d, comment);
        }

    }
}
