/*
 * Forwards a click on the voucher dialog's close control to VoucherPayDialog.onCloseClicked, which
 * dismisses the dialog.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {


    private final VoucherPayDialog dialog;

    public DismissClickListener(VoucherPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onCloseClicked(v);
    }
}
