/*
 * Stateless singleton flatMap function for isMandatoryDishMatched: it turns a scheme into a stream
 * of its item ids, so the id predicate further down sees every item of every accepted scheme.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;

final class MandatoryDishItemsMapper implements Function {
    private static final MandatoryDishItemsMapper INSTANCE = new MandatoryDishItemsMapper();

    private MandatoryDishItemsMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        MandatoryDishesConfig mandatoryDishes = (MandatoryDishesConfig) value;
        return Stream.of(mandatoryDishes.getItemIds());
    }
}
