/*
 * Stateless singleton function that maps a MenuCombo to its comboId; PricingMenuConverter uses it
 * to collect a menu's combo ids.
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing.converter;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.goods.MenuCombo;

final class ComboIdExtractor implements Function {
    private static final ComboIdExtractor INSTANCE = new ComboIdExtractor();

    private ComboIdExtractor() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object combo) {
        return ((MenuCombo) combo).getComboId();
    }
}
