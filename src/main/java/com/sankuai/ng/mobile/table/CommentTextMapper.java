/*
 * A Function from Void to String that returns whatever TableCommentText.passThroughText makes of
 * the stored comment and the incoming value.
 */
package com.sankuai.ng.mobile.table;

import io.reactivex.functions.Function;

/**
 * TableCommentText 使用的 Mapper
 */
class CommentTextMapper implements Function<Void, String> {
    private final String comment;

    public CommentTextMapper(String comment) {
        this.comment = comment;
    }

    @Override
    public String apply(Void aVoid) throws Exception {
        return TableCommentText.passThroughText(comment, aVoid);
    }
}
