/*
 * Adapts PadCommentDialog's confirm callback to OnCommentListener, which receives the dialog
 * already typed as CommentDialog.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;

/**
 * 备注对话框：备注类型、已有备注与提示同 PadCommentDialog，提交时回调 OnCommentListener。
 */
public class CommentDialog extends PadCommentDialog {

    public static CommentDialog newInstance(int type, String comment) {
        // 提示为 0 时沿用备注类型对应的提示
        return newInstance(type, comment, 0);
    }

    public static CommentDialog newInstance(int type, String comment, int hint) {
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.putArguments(type, comment, hint);
        return commentDialog;
    }

    public void setCommentListener(final OnCommentListener listener) {
        // Passing null clears the confirm listener instead of wrapping it.
        setOnCommentConfirmListener(listener == null ? null : new OnCommentConfirmListener() {
            @Override
            public void onCommentConfirm(PadCommentDialog dialogFragment, String comment) {
                // The cast holds because this wrapper is only installed on a CommentDialog.
                listener.onComment((CommentDialog) dialogFragment, comment);
            }
        });
    }

    /**
     * 备注提交监听
     */
    public interface OnCommentListener {
        void onComment(CommentDialog dialog, String comment);
    }
}
