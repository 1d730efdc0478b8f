/*
 * Match test for GoodsPricingDirector.setSkus: test casts its argument to PricingSku and returns
 * true when its sku id equals that of the SkuInfo given to of.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.PricingSku;

final class SkuIdMatcher implements Predicate {
    private final SkuInfo matcher;

    private SkuIdMatcher(SkuInfo matcher) {
        this.matcher = matcher;
    }

    public static Predicate of(SkuInfo matcher) {
        return new SkuIdMatcher(matcher);
    }

    @Override
    public boolean test(Object value) {
        return ((PricingSku) value).getSkuId() == matcher.getSkuId();
    }
}
