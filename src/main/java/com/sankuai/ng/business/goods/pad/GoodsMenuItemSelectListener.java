/*
 * Implements GoodsItemCallback for one GoodsMenuActivity: each onItemClick passes the activity and
 * the clicked GoodsItemVO to static accessor$GoodsMenuActivity$lambda1, with no filtering or null
 * check here.
 */
package com.sankuai.ng.business.goods.pad;

/**
 * Forwards item callbacks to a lambda body in GoodsMenuActivity.
 */
class GoodsMenuItemSelectListener implements com.sankuai.ng.business.goods.pad.base.GoodsItemCallback {

    private final GoodsMenuActivity activity;

    public GoodsMenuItemSelectListener(GoodsMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.sankuai.ng.business.goods.common.bean.GoodsItemVO itemVO) {
        GoodsMenuActivity.accessor$GoodsMenuActivity$lambda1(activity, itemVO);
    }
}
