/*
 * Adapts CommentDialog's comment callback to RefundsAddDishDialog.onCommentConfirmed, passing the
 * comment dialog and the entered remark through unchanged so the refund dialog can act on it.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundsAddDishCommentListener implements CommentDialog.OnCommentListener {
    public static ChangeQuickRedirect patchRedirect;
    private final RefundsAddDishDialog target;

    public RefundsAddDishCommentListener(RefundsAddDishDialog target) {
        this.target = target;
    }

    @Override
    public void onComment(CommentDialog dialog, String remark) {
        // When a patch exists for this method, it receives the comment dialog and remark, and the
        // refund dialog is not called.
        if (PatchProxy.isSupport(new Object[]{dialog, remark}, this, patchRedirect, false, "22776da6bcb54be341df3a7c74379a72", 4611686018427387904L, new Class[]{CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, remark}, this, patchRedirect, false, "22776da6bcb54be341df3a7c74379a72", new Class[]{CommentDialog.class, String.class}, Void.TYPE);
            return;
        }
        target.onCommentConfirmed(dialog, remark);
    }
}
