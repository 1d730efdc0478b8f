/*
 * 优惠活动选菜结束的回调：取消，选定后带回优惠应用结果，或退回活动菜品。
 */
package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;

public interface GoodsChooseCallback {

    void onCancel();

    void onChooseGoods(DiscountApplyResult result);

    /**
     * Kept apart from onCancel and onChooseGoods, so a retreat reaches the handler with its params
     * but no DiscountApplyResult.
     */
    void onRetreat(CampaignGoodsRetreatParams params);
}
