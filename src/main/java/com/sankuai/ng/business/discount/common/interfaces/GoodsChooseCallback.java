/*
 * 优惠活动选菜结束的回调：取消，或选定后带回优惠应用结果。
 */
package com.sankuai.ng.business.discount.common.interfaces;

import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;

public interface GoodsChooseCallback {

    void onCancel();

    void onChooseGoods(DiscountApplyResult result);
}
