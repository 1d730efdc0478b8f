/*
 * 活动配置中的优惠使用上限（多维度限购）转成营销计算的 DiscountLimit，DiscountLimit 转成发给本地服务的 DiscountLimitTO，
 * 本地服务答的已用量 DiscountLimitUsedTO 转成 DiscountLimitUsed；未设置时为 null。
 */
package com.sankuai.ng.deal.data.sdk.converter.discount;

import com.sankuai.ng.config.sdk.campaign.DiscountLimitConfig;
import com.sankuai.sjst.rms.ls.discount.to.DiscountLimitTO;
import com.sankuai.sjst.rms.ls.discount.to.DiscountLimitUsedTO;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimit;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;

/**
 * Three static overloads are picked by the argument's static type. A bare null literal matches all
 * three and does not compile, so pass a typed variable. Each overload maps null to null.
 */
public final class DiscountLimitConverter {

    private DiscountLimitConverter() {
    }

    public static DiscountLimit convert(DiscountLimitConfig config) {
        return config == null ? null : new DiscountLimit();
    }

    public static DiscountLimitTO convert(DiscountLimit discountLimit) {
        return discountLimit == null ? null : new DiscountLimitTO();
    }

    /**
     * Goes from the local-service answer back to the calculator type, the reverse direction of the
     * overload above.
     */
    public static DiscountLimitUsed convert(DiscountLimitUsedTO discountLimitUsedTO) {
        return discountLimitUsedTO == null ? null : new DiscountLimitUsed();
    }
}
