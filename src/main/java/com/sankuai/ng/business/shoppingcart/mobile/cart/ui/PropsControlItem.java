/*
 * 属性管控弹窗的一行：菜品名称及其管控校验结果。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.ui;

import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

/**
 * Pairs a dish title with its props-control check result, so one dialog row can show both.
 */
class PropsControlItem {
    private final String title;
    private final PropsControlCheckResult result;

    /**
     * Neither argument is checked for null, and the getters return each value exactly as it was
     * passed in.
     */
    PropsControlItem(String title, PropsControlCheckResult result) {
        this.title = title;
        this.result = result;
    }

    String getTitle() {
        return title;
    }

    PropsControlCheckResult getResult() {
        return result;
    }
}
