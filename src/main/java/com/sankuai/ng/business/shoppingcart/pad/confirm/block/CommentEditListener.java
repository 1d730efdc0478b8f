package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;

class CommentEditListener implements CommentDialog.OnConfirmListener {
    private final OrderCommentBlock block;

    public CommentEditListener(OrderCommentBlock block) {
        this.block = block;
    }

    @Override
    public void onConfirm(CommentDialog dialog, String comment) {
        block.saveComment(dialog, comment);
    }
}
