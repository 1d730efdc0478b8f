/*
 * 活动配置中的优惠使用上限（多维度限购）转成营销计算的 DiscountLimit；未设置时为 null。
 */
package com.sankuai.ng.deal.data.sdk.converter.discount;

import com.sankuai.ng.config.sdk.campaign.DiscountLimitConfig;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimit;

public final class DiscountLimitConverter {

    private DiscountLimitConverter() {
    }

    public static DiscountLimit convert(DiscountLimitConfig config) {
        return config == null ? null : new DiscountLimit();
    }
}
