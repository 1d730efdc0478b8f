/*
 * Wraps a goods holder as a SafeUtils.ValueSupplier. Its get returns the holder's title TextView, which
 * showOptionTips casts to View and checks for null.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import com.sankuai.ng.business.shoppingcart.pad.order.holder.OrderGoodsItemHolder;
import com.sankuai.ng.commonutils.SafeUtils;

/**
 * 提供商品名称TextView
 *
 * @see OrderDetailFragment#getHolderTitleTv(OrderGoodsItemHolder)
 */
class TitleViewSupplier implements SafeUtils.ValueSupplier {
    private final OrderGoodsItemHolder holder;

    public TitleViewSupplier(OrderGoodsItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return OrderDetailFragment.getHolderTitleTv(holder);
    }
}
