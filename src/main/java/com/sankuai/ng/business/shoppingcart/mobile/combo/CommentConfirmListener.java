/*
 * Routes a CommentDialog confirmation to BaseComboGoodsDialogFragment.onCommentConfirmed, passing
 * the captured fragment, the confirming dialog and the entered comment text.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;

class CommentConfirmListener implements CommentDialog.OnConfirmListener {


    private final BaseComboGoodsDialogFragment fragment;

    public CommentConfirmListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(CommentDialog dialog, String comment) {
        BaseComboGoodsDialogFragment.onCommentConfirmed(fragment, dialog, comment);
    }
}
