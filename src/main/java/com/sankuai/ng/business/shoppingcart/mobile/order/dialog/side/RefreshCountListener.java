/*
 * Lets the row adapter trigger the dialog's refreshCount, which recomputes the summary total from
 * the refund rows.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

class RefreshCountListener implements RefreshListener {

    private final BaseSideGoodsRefundsDialog dialog;

    public RefreshCountListener(BaseSideGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void refresh() {
        dialog.refreshCount();
    }
}
