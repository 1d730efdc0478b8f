/*
 * An RxJava Function that turns a CommentDialog into a String by delegating to
 * TableCommentText.handleDialogResult, with the order fixed at construction, so each mapper
 * instance is bound to one order.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * TableCommentText 使用的 Mapper
 */
class CommentDialogMapper implements Function<CommentDialog, ObservableSource<String>> {
    private final TableCommentText commentText;
    private final Order order;

    public CommentDialogMapper(TableCommentText commentText, Order order) {
        this.commentText = commentText;
        this.order = order;
    }

    @Override
    public ObservableSource<String> apply(CommentDialog dialog) throws Exception {
        return commentText.handleDialogResult(order, dialog);
    }
}
