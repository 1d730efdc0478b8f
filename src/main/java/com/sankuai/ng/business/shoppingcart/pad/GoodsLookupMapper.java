/*
 * Turns a code taken from a campaign-apply event back into goods by asking the GoodsManager it was
 * built with, which confirmGoods supplies as GoodsManager.getInstance().
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Function;

class GoodsLookupMapper implements Function<String, IGoods> {

    private final GoodsManager goodsManager;

    public GoodsLookupMapper(GoodsManager goodsManager) {
        this.goodsManager = goodsManager;
    }

    @Override
    public IGoods apply(String skuCode) {
        return goodsManager.getGoods(skuCode);
    }
}
