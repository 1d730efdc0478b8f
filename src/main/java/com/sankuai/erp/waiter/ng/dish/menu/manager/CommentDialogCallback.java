/*
 * Passes a submitted comment on to a CommentProvider that is fixed when the object is built, and
 * sends each dialog submission to DishMenuDialogManager.onCommentSubmitted.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;

public final class CommentDialogCallback implements CommentDialog.OnCommentListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, so every submission from the dialog that holds this listener
     * reaches the same provider.
     */
    private final CommentPopupWindowFragment.CommentProvider callback;

    public CommentDialogCallback(CommentPopupWindowFragment.CommentProvider callback) {
        this.callback = callback;
    }

    @Override
    public void onComment(CommentDialog dialog, String text) {
        // When PatchProxy reports a redirect, the arguments go to accessDispatch and nothing is
        // forwarded. Otherwise the provider receives the text and then the dialog is dismissed.
        if (PatchProxy.isSupport(new Object[]{dialog, text}, this, changeQuickRedirect, false, "9aff770929ebf7f565c589b01aafed43", 4611686018427387904L, new Class[]{CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, text}, this, changeQuickRedirect, false, "9aff770929ebf7f565c589b01aafed43", new Class[]{CommentDialog.class, String.class}, Void.TYPE);
        } else {
            DishMenuDialogManager.onCommentSubmitted(callback, dialog, text);
        }
    }
}
