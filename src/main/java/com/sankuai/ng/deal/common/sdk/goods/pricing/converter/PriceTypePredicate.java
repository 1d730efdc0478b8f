/*
 * Matches a GoodsPrice whose type code equals the code of the PriceTypeEnum it was built with.
 * findPrice builds one for each lookup.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.enums.PriceTypeEnum;
import com.sankuai.sjst.rms.itemcenter.sdk.pricing.param.GoodsPrice;

final class PriceTypePredicate implements Predicate {
    private final PriceTypeEnum priceType;

    private PriceTypePredicate(PriceTypeEnum priceType) {
        this.priceType = priceType;
    }

    /**
     * Returns a new instance on every call, because each predicate is bound to a single price
     * type.
     */
    public static Predicate of(PriceTypeEnum priceType) {
        return new PriceTypePredicate(priceType);
    }

    @Override
    public boolean test(Object goodsPrice) {
        return ((GoodsPrice) goodsPrice).getPriceType() == priceType.getCode();
    }
}
