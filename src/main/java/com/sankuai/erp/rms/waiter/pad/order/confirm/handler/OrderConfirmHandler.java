/*
 * Every method takes no arguments and returns nothing, so the implementing page holds all the
 * state a click needs and the binding only picks which method runs.
 */
package com.sankuai.erp.rms.waiter.pad.order.confirm.handler;

/**
 * 下单确认页的点击处理，由确认页（PadOrderConfirmFragment）实现：关闭、下单、菜单操作、展开收起、订单信息、备注、返回。
 * FragmentOrderConfirmBinding 把页面上七个点击源各落到其中一个。
 */
public interface OrderConfirmHandler {
    void onCloseClick();

    void onSubmitOrder();

    void onMenuAction();

    void toggleExpand();

    void onOrderInfoClick();

    void showCommentDialog();

    void onBackClick();
}
