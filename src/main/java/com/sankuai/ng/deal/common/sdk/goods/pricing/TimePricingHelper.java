/*
 * 分时定价：某一时刻生效的分时价格 id。端上的商品配置不带分时价格，故没有生效的分时价格。
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import java.util.ArrayList;
import java.util.List;

public final class TimePricingHelper {

    private TimePricingHelper() {
    }

    /**
     * A new empty mutable list on every call, so a caller may add to it without affecting later
     * calls.
     */
    public static List<Long> getValidIds(long time) {
        return new ArrayList<>();
    }
}
