/*
 * 活动选菜弹框的回调：取消、应用（带回优惠应用结果）或退回活动菜品；作为弹框的选择回调，弹框关闭即取消，带回结果即应用。
 */
package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;

/**
 * onRetreat is reached through neither onResult nor onDismiss; only a direct call on this callback
 * triggers it.
 */
public abstract class CampaignChooseCallback implements DiscountChooseCallback {

    public abstract void onCancel();

    public abstract void onApply(DiscountApplyResult result);

    public abstract void onRetreat(CampaignGoodsRetreatParams params);

    /**
     * Every result reaches onApply unchanged, null included, with no check in between.
     */
    @Override
    public void onResult(DiscountApplyResult result) {
        onApply(result);
    }

    /**
     * Subclasses put their close handling in onCancel only.
     */
    @Override
    public void onDismiss() {
        onCancel();
    }
}
