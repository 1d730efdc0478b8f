/*
 * Binds one goods item to a more-actions popup. The title the user picks is forwarded together
 * with that goods item to OrderDetailFragment.onGoodsAction.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.sankuai.ng.common.widget.mobile.popwin.moreaction.ActionCallback;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 更多选项选中回调
 *
 * @see OrderDetailFragment#onGoodsAction(com.sankuai.ng.deal.data.sdk.bean.goods.IGoods, java.lang.String)
 */
class MoreActionCallback implements ActionCallback {
    private final OrderDetailFragment fragment;
    /**
     * This is the goods item captured when the popup was built. A later list refresh does not
     * change which item the action targets.
     */
    private final IGoods goods;

    public MoreActionCallback(OrderDetailFragment fragment, IGoods goods) {
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onAction(String title) {
        fragment.onGoodsAction(goods, title);
    }
}
