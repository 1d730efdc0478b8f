/*
 * A callback that receives the loaded goods as a list of IGoods.
 */
package com.sankuai.ng.business.goods.common.interfaces;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

/**
 * @Description : 商品加载回调
 **/
public interface GoodsLoadCallback {
    void onGoodsLoaded(List<IGoods> goodsList);
}
