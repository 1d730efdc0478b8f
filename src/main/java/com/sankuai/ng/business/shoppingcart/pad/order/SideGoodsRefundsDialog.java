/*
 * The pad side-goods refund dialog. It only supplies its layout, and all behaviour comes from
 * BaseSideGoodsRefundsDialog.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side.BaseSideGoodsRefundsDialog;

public class SideGoodsRefundsDialog extends BaseSideGoodsRefundsDialog {
    @Override
    protected int getLayoutRes() {
        return R.layout.shopping_pad_order_refunds_side_goods_dialog;
    }
}
