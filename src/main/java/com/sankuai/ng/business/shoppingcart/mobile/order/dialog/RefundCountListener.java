/*
 * 退菜数量变化：按新的退菜数更新报损数量的上限。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.sankuai.ng.common.widget.mobile.view.NumberLayout;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class RefundCountListener implements NumberLayout.OnCountChangeListener {
    private final BaseGoodsRefundsDialog dialog;
    /**
     * This is the dish whose refund count the listener watches; each instance serves exactly one
     * dish.
     */
    private final IGoods goods;

    RefundCountListener(BaseGoodsRefundsDialog dialog, IGoods goods) {
        this.dialog = dialog;
        this.goods = goods;
    }

    @Override
    public void onCountChanged(int count, boolean isIncrease) {
        // The goods is passed along so one dialog method can serve every dish row; isIncrease
        // tells the direction of the change.
        dialog.updateBreakageCount(goods, count, isIncrease);
    }
}
