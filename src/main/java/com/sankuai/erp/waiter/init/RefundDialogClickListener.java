/*
 * Forwards a click on the refund dialog's confirm button to the owning RefundEventSubscriber,
 * which then navigates to the table main page.
 */
package com.sankuai.erp.waiter.init;

import android.view.View;

/**
 * 退单dialog确认按钮点击监听
 */

class RefundDialogClickListener implements View.OnClickListener {

    private final RefundEventSubscriber refundSubscriber;

    public RefundDialogClickListener(RefundEventSubscriber refundSubscriber) {
        this.refundSubscriber = refundSubscriber;
    }

    @Override
    public void onClick(View v) {
        refundSubscriber.jumpToTableMain(v);
    }
}
