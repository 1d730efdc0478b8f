package com.sankuai.erp.rms.waiter.pad.order.confirm.handler;

/**
 * 下单确认页的点击处理，由确认页（PadOrderConfirmFragment）实现：关闭、下单、菜单操作、展开收起、订单信息、备注、返回。
 * FragmentOrderConfirmBinding 把页面上七个点击源（箭头图标、底栏、箭头、下一步、取消、返回、提交按钮）按各自的名字
 * 转进来，再落到确认页的这些处理上。
 */
public interface OrderConfirmHandler {
    void onCloseClick();

    void onSubmitOrder();

    void onMenuAction();

    void toggleExpand();

    void onOrderInfoClick();

    void showCommentDialog();

    void onBackClick();

    default void onArrowIconClick() {
        toggleExpand();
    }

    default void onBottomBarClick() {
        onOrderInfoClick();
    }

    default void onArrowImageClick() {
        toggleExpand();
    }

    default void onNextButtonClick() {
        onSubmitOrder();
    }

    default void onCancelButtonClick() {
        onCloseClick();
    }

    default void onBackButtonClick() {
        onBackClick();
    }

    default void onSubmitButtonClick() {
        onSubmitOrder();
    }
}
