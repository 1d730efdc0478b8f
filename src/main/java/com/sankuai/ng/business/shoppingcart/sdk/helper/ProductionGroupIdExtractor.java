/*
 * Maps a cook method reference to its id, so that checkCookMethods can build the set of method ids
 * a production group allows.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.CookMethodRef;

final class ProductionGroupIdExtractor implements Function<CookMethodRef, Long> {
    private static final ProductionGroupIdExtractor INSTANCE = new ProductionGroupIdExtractor();

    private ProductionGroupIdExtractor() {

    }

    public static Function<CookMethodRef, Long> getInstance() {
        return INSTANCE;
    }

    @Override
    public Long apply(CookMethodRef methodRef) {
        return methodRef.getId();
    }
}
