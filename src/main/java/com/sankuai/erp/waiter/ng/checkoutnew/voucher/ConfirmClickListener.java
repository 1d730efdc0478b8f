/*
 * Forwards a click on the voucher dialog's use button to VoucherPayDialog.onUseClicked, passing
 * along the clicked view.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {


    private final VoucherPayDialog dialog;

    public ConfirmClickListener(VoucherPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onUseClicked(v);
    }
}
