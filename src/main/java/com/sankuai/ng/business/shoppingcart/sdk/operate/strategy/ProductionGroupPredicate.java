/*
 * Stateless singleton Predicate that SkuAttrOperate.hasProductionGroup uses to test each
 * GoodsProductionGroup. A group counts only when its item list is non-empty, and getItems() must
 * be non-null.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.config.sdk.goods.GoodsProductionGroup;

final class ProductionGroupPredicate implements com.annimon.stream.function.Predicate {
    private static final ProductionGroupPredicate INSTANCE = new ProductionGroupPredicate();

    private ProductionGroupPredicate() {

    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object group) {
        return ((GoodsProductionGroup) group).getItems().size() > 0;
    }
}
