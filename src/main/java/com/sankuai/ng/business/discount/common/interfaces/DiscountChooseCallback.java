/*
 * 优惠选择弹框的结果回调：确认后带回优惠应用结果，或弹框关闭。
 */
package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;

public interface DiscountChooseCallback {

    void onResult(DiscountApplyResult result);

    /**
     * Takes no arguments; CampaignChooseCallback routes this to its onCancel.
     */
    void onDismiss();
}
