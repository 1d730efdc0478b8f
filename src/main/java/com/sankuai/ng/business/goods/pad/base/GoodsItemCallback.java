/*
 * Receives the goods item whose row was clicked in a menu adapter.
 */
package com.sankuai.ng.business.goods.pad.base;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;

/**
 * 商品项点击回调
 *
 */
public interface GoodsItemCallback {

    void onItemClick(GoodsItemVO item);
}
