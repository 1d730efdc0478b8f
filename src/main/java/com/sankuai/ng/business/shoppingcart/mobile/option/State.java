/*
 * 更多操作弹窗所在的场景：购物车或订单详情，决定按哪一组规则给出菜品的操作。
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

public class State {

    public enum Context {
        SHOPPING_CART,
        ORDER_DETAIL
    }

    /**
     * The context is fixed at construction and has no setter, so a State never changes its
     * context.
     */
    private final Context context;

    public State(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
