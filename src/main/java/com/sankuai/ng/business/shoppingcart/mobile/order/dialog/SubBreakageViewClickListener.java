/*
 * 退菜弹窗“选择子菜报损”一行：打开子菜报损数量弹层。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.view.View;

class SubBreakageViewClickListener implements View.OnClickListener {
    /**
     * This dialog builds and shows the sub-dish breakage layer.
     */
    private final BaseGoodsRefundsDialog dialog;

    SubBreakageViewClickListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on; the dialog decides which breakage items to show.
        dialog.showBreakageDialog(v);
    }
}
