/*
 * 退菜弹窗确认按钮：校验原因后提交退菜。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    /**
     * This dialog validates the reason and submits.
     */
    private final BaseGoodsRefundsDialog dialog;

    ConfirmClickListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener only forwards the click; any checks happen inside onConfirmClicked.
        dialog.onConfirmClicked(v);
    }
}
