/*
 * Stream int mapping that casts each element to ComboGroupVo and returns
 * BaseComboAdapter.getDishCount, which reads the size of that group's item list.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;

class ComboItemCountFunction implements ToIntFunction {
    public static final ComboItemCountFunction INSTANCE = new ComboItemCountFunction();

    @Override
    public int applyAsInt(Object operand) {
        return BaseComboAdapter.getDishCount((ComboGroupVo)operand);
    }
}
