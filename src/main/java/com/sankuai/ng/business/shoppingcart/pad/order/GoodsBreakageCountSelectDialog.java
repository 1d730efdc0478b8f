/*
 * The pad layout version of the breakage count picker. The caller stores an int with setCount, and
 * the base dialog reads it back through getCount.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage.BaseGoodsBreakageCountSelectDialog;

public class GoodsBreakageCountSelectDialog extends BaseGoodsBreakageCountSelectDialog {

    /**
     * The value is 0 until setCount is called. GoodsRefundsDialog fills it with a height before
     * returning the dialog.
     */
    protected int count;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected int getCount() {
        return count;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.shopping_pad_sub_goods_breakage_select_dialog;
    }
}
