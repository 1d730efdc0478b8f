/*
 * A confirm screen block binds its views to the fragment and then receives typed data.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;

public interface ConfirmBlock<T> {
    void bindViews(OrderConfirmFragment fragment);

    void setData(T data);
}
