/*
 * Maps a ComboItemVo to its portion count from getExtraCount through a shared stateless instance;
 * ComboItemVo.isSelectionValid sums it over the items with the same sku id.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.ToIntFunction;

final class ComboSelectedCountFunction implements ToIntFunction {

    private static final ComboSelectedCountFunction INSTANCE = new ComboSelectedCountFunction();

    private ComboSelectedCountFunction() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object value) {
        return ((ComboItemVo) value).getExtraCount();
    }
}
