/*
 * A Consumer of Void that forwards each emission, together with the dialog captured at
 * construction, to TableCommentText.dismissDialog.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;

import io.reactivex.functions.Consumer;

/**
 * TableCommentText 使用的消费者
 */
class CommentDialogDismissConsumer implements Consumer<Void> {
    private final CommentDialog dialog;

    public CommentDialogDismissConsumer(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Void aVoid) throws Exception {
        TableCommentText.dismissDialog(dialog, aVoid);
    }
}
