/*
 * 订单操作（加载订单详情、催菜、预结单等）的结果：成功，或用户取消
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

public final class OrderOperateResult {

    /**
     * Only these two instances exist, because the constructor is private and both factory methods
     * return these constants.
     */
    private static final OrderOperateResult SUCCEEDED = new OrderOperateResult(false);
    private static final OrderOperateResult CANCELED = new OrderOperateResult(true);

    private final boolean canceled;

    private OrderOperateResult(boolean canceled) {
        this.canceled = canceled;
    }

    public static OrderOperateResult succeeded() {
        return SUCCEEDED;
    }

    public static OrderOperateResult canceled() {
        return CANCELED;
    }

    /**
     * Canceled is the only non-success state, so isSuccess is false exactly for the result of
     * canceled().
     */
    public boolean isSuccess() {
        return !canceled;
    }

    @Override
    public String toString() {
        return canceled ? "canceled" : "succeeded";
    }
}
