/*
 * 活动方案的区域与时间筛选：留下桌台区域可用、且在该用的时间上可用的活动——按下单时间执行（ORDER_TIME）的活动看订单创建时间，
 * 其余看校验时间。自动应用促销时菜品数量的上限（达到即不自动应用）。
 */
package com.sankuai.sjst.rms.order.calculator.campaign.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.util.RegionLimitUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DiscountUtils {

    /**
     * 自动应用促销的菜品数量上限
     */
    private static final int MAX_DISCOUNT_GOODS_COUNT = 20;

    /**
     * The private constructor leaves the class with static helpers only.
     */
    private DiscountUtils() {
    }

    public static int getMaxDiscountGoodsCount() {
        return MAX_DISCOUNT_GOODS_COUNT;
    }

    /**
     * Returns a new list in input order. A null campaign list gives an empty list, never null.
     */
    public static List<AbstractCampaign> filterRegionAndTimeMatchCampaigns(List<AbstractCampaign> campaigns, List<Long> tableAreas,
                                                                           Date createTime, Date checkTime) {
        List<AbstractCampaign> result = new ArrayList<>();
        if (campaigns == null) {
            return result;
        }
        for (AbstractCampaign campaign : campaigns) {
            // Null entries are skipped. A campaign whose region limit excludes the table areas is
            // dropped before any time check.
            if (campaign == null || !RegionLimitUtils.isAreaAvailable(tableAreas, campaign.getRegionLimit())) {
                continue;
            }
            // A null execution type counts as not order-time, so that campaign is tested against
            // checkTime. Example: an ORDER_TIME campaign valid 11:00–12:00, on an order created at
            // 11:50 and checked at 12:10, is kept; a campaign with the same window and another
            // type is dropped.
            boolean orderTime = campaign.getExecutionType() != null
                    && campaign.getExecutionType() == ExecutionType.ORDER_TIME.getValue();
            if (campaign.isAvailableWhenCheckTime(orderTime ? createTime : checkTime)) {
                result.add(campaign);
            }
        }
        return result;
    }
}
