/*
 * 选用会员活动后优惠应用结果的回调：带回优惠应用结果（成功或失败），或选菜取消。
 */
package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;

public interface DiscountApplyCallback {

    void onApplied(DiscountApplyResult result);

    /**
     * Carries no result, so a cancelled choice passes back no order or discount data.
     */
    void onCancelled();
}
