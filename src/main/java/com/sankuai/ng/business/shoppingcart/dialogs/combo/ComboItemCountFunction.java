/*
 * Maps a ComboItemVo to its portion count from getExtraCount through one shared stateless
 * instance; ComboGroupVo.getItemCount sums these values. Any other object type fails the cast.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.ToIntFunction;

final class ComboItemCountFunction implements ToIntFunction {

    private static final ComboItemCountFunction INSTANCE = new ComboItemCountFunction();

    private ComboItemCountFunction() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object value) {
        return ((ComboItemVo) value).getExtraCount();
    }
}
