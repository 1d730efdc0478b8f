/*
 * Carries the confirmation result of a discount-conflict prompt back to
 * VoucherPayDialog.onConflictResult. It also carries the use count, order and id that the dialog
 * captured when the prompt was opened, so the dialog can resubmit with the same values.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher;

import com.sankuai.sjst.rms.ls.order.bo.Order;

import rx.functions.Action1;

public final class ConflictResolveAction implements Action1<Boolean> {

    private final VoucherPayDialog dialog;
    private final int optionIndex;
    private final Order order;
    private final int maxCount;

    public ConflictResolveAction(VoucherPayDialog dialog, int optionIndex, Order order, int maxCount) {
        this.dialog = dialog;
        this.optionIndex = optionIndex;
        this.order = order;
        this.maxCount = maxCount;
    }

    @Override
    public void call(Boolean result) {
        // The values are passed by position: optionIndex arrives as onConflictResult's useCount
        // and maxCount arrives as its orderId.
        dialog.onConflictResult(optionIndex, order, maxCount, result);
    }

}
