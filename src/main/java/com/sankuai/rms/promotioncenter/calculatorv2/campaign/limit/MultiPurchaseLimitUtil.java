/*
 * 多重限购：按活动的优惠使用上限（DiscountLimit）与已用记录裁剪可优惠商品。
 * 本版本的 DiscountLimit 不带任何上限字段，可优惠商品按单品/整单限购算出的结果原样返回；查已用量的时间点为优惠应用时间
 * （没有按开台或下单时间算周期的上限字段）。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.limit;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.MultiPurchaseLimit;

import java.util.ArrayList;
import java.util.List;

public class MultiPurchaseLimitUtil {

    /**
     * multiPurchaseLimit must be non-null; only its bean list may be null.
     */
    public static List<GoodsDetailBean> multiLimitMatch(MultiPurchaseLimit multiPurchaseLimit) {
        List<GoodsDetailBean> goodsDetailBeans = multiPurchaseLimit.getGoodsDetailBeans();
        // Always returns a fresh ArrayList, so callers may add or remove entries without touching
        // the input list, though the beans themselves are shared.
        return goodsDetailBeans == null ? new ArrayList<GoodsDetailBean>() : new ArrayList<>(goodsDetailBeans);
    }

    /**
     * limitQueryTime must be non-null; neither its other times nor its campaign are read.
     */
    public static long findLimitUsedQueryTime(LimitQueryTime limitQueryTime) {
        return limitQueryTime.getApplyTime();
    }
}
