/*
 * 退菜弹窗关闭按钮：关闭弹窗。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    /**
     * This is the dialog that gets closed.
     */
    private final BaseGoodsRefundsDialog dialog;

    CloseClickListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is handed over; the dialog decides how it closes.
        dialog.onCloseClicked(v);
    }
}
