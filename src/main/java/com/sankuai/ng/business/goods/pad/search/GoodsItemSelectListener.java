/*
 * Goods item callback that passes each clicked GoodsItemVO to GoodsSearchActivity.onGoodsItemClick
 * along with the stored activity. The item view then needs only this callback, not the activity.
 */
package com.sankuai.ng.business.goods.pad.search;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;

/**
 * GoodsSearchActivity 内部菜品选择监听器
 */
class GoodsItemSelectListener implements GoodsItemCallback {
    private final GoodsSearchActivity activity;

    public GoodsItemSelectListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(GoodsItemVO data) {
        GoodsSearchActivity.onGoodsItemClick(activity, data);
    }
}
