/*
 * A stateless shared transformer that reads the goods number out of each DiscountGoods, so
 * GoodsScopeFilter can compare a discount's goods numbers with the param's goods.
 */
package com.sankuai.ng.business.discount.utils;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;

final class GoodsNoExtractor implements CollectionUtils2.Transformer {

    private static final GoodsNoExtractor INSTANCE = new GoodsNoExtractor();

    private GoodsNoExtractor() {

    }

    public static CollectionUtils2.Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object transferTo(Object o) {
        DiscountGoods discountGoods = (DiscountGoods) o;
        return discountGoods.getGoodsNo();
    }
}
