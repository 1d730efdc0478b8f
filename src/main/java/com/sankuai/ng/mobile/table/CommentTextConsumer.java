/*
 * Adapts an RxJava Consumer of String so that each emitted string is handed to the held
 * TableCommentText's onCommentSaved.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Consumer;

/**
 * TableCommentText 使用的消费者
 */
class CommentTextConsumer implements Consumer<String> {
    private final TableCommentText commentText;

    public CommentTextConsumer(TableCommentText commentText) {
        this.commentText = commentText;
    }

    @Override
    public void accept(String s) throws Exception {
        commentText.onCommentSaved(s);
    }
}
