/*
 * Bridges a CommentDialog confirmation to TableCommentText.notifyDialogResult, passing the
 * callback captured at construction along with the dialog and the confirmed value.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;

/**
 * TableCommentText 使用的 CommentDialog 回调
 */
class CommentDialogCallback implements CommentDialog.OnConfirmListener {
    private final TableCallbacks.TableCommentCallback callback;

    public CommentDialogCallback(TableCallbacks.TableCommentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(CommentDialog dialog, String value) {
        TableCommentText.notifyDialogResult(callback, dialog, value);
    }
}
