/*
 * A CommentDialog confirm listener that forwards the dialog and the confirmed value, along with
 * the held emitter, to TableCommentText$1.emitDialogResult.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;

/**
 * TableCommentText 使用的 CommentDialog 回调
 */
class CommentDialogEmitterCallback implements CommentDialog.OnConfirmListener {
    private final io.reactivex.ab emitter;

    public CommentDialogEmitterCallback(io.reactivex.ab emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onConfirm(CommentDialog dialog, String value) {
        TableCommentText$1.emitDialogResult(emitter, dialog, value);
    }
}
