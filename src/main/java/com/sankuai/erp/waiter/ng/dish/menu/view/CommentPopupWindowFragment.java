package com.sankuai.erp.waiter.ng.dish.menu.view;

/**
 * 备注编辑：备注弹窗读写备注内容的接口。弹窗本身由 DishMenuDialogManager.showCommentDialog 以 CommentDialog 打开，
 * 确认后经 setComment 写回。
 */
public final class CommentPopupWindowFragment {

    private CommentPopupWindowFragment() {
    }

    /**
     * 备注内容的来源与去处
     */
    public interface CommentProvider {
        String getComment();

        void setComment(String comment);
    }
}
