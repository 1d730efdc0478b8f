/*
 * The pad goods-refund dialog. It supplies its own layout and builds the breakage sub-dialog,
 * which is sized from this dialog's measured height.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.BaseGoodsRefundsDialog;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage.BaseGoodsBreakageCountSelectDialog;

public class GoodsRefundsDialog extends BaseGoodsRefundsDialog {
    @Override
    protected int getLayoutId() {
        return R.layout.shopping_pad_dialog_refund_goods_dialog;
    }

    @Override
    protected BaseGoodsBreakageCountSelectDialog createBreakageDialog() {
        // 弹层高度
        GoodsBreakageCountSelectDialog dialog =  new GoodsBreakageCountSelectDialog();
        View view = getView();
        // The value passed on is this dialog's measured view height in pixels, which is 0 if the
        // view has not been measured yet. When there is no view, the literal -2 is passed instead.
        dialog.setCount(view == null ? -2 : view.getMeasuredHeight());
        return dialog;
    }

}
