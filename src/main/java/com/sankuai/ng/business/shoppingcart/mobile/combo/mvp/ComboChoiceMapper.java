/*
 * Maps a ComboItemVo to its selected goods; any input that is not a ComboItemVo fails at the cast
 * with ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

final class ComboChoiceMapper implements Function {
    public static final ComboChoiceMapper INSTANCE = new ComboChoiceMapper();

    @Override
    public Object apply(Object choice) {
        return ((ComboItemVo) choice).getSelectedGoods();
    }
}
