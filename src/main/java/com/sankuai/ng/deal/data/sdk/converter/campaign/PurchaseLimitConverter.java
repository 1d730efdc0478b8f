/*
 * Converts a PurchaseLimitConfig to a PurchaseLimit. The per-order and same-goods counts are
 * copied, and the discount limit rules are converted element by element with a
 * DiscountLimitRuleConverter that is held as a field and reused across calls.
 */
package com.sankuai.ng.deal.data.sdk.converter.campaign;

import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.campaign.PurchaseLimitConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;

public final class PurchaseLimitConverter implements Converter {

    private DiscountLimitRuleConverter discountLimitRuleConverter = new DiscountLimitRuleConverter();

    @Override
    public Object convert(final Object o) {
        return toLimit((PurchaseLimitConfig) o);
    }

    /**
     * Builds a new PurchaseLimit on each call; the cast in convert throws ClassCastException for
     * any other argument type.
     */
    public final PurchaseLimit toLimit(final PurchaseLimitConfig src) {
        final PurchaseLimit limit = new PurchaseLimit();
        limit.setGoodsCountForOrder(src.getGoodsCountForOrder());
        limit.setGoodsCountForSame(src.getGoodsCountForSame());
        limit.setDiscountLimitRules(ConfigConverter.convertList(src.getDiscountLimitRules(),
                                                discountLimitRuleConverter));
        return limit;
    }
}
