/*
 * Orders goods by delegating to GoodsUtils.compare; setupThrottlers sorts the order's goods with
 * the shared INSTANCE before filtering out non-retreatable ones.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Comparator;

/**
 * 节点比较
 */
class GoodsComparator implements Comparator<IGoods> {
    public static final GoodsComparator INSTANCE = new GoodsComparator();

    @Override
    public int compare(IGoods src, IGoods target) {
        return GoodsUtils.compare(src, target);
    }
}
