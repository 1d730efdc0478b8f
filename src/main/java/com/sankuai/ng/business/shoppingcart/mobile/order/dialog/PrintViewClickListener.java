/*
 * 退菜弹窗“打印退菜单”一行：切换打印勾选。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.view.View;

class PrintViewClickListener implements View.OnClickListener {
    /**
     * This dialog keeps the print checkbox state.
     */
    private final BaseGoodsRefundsDialog dialog;

    PrintViewClickListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener only forwards the click; the dialog flips and stores the print choice.
        dialog.onPrintToggleClicked(v);
    }
}
