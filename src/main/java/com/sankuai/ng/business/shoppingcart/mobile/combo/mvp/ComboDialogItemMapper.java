/*
 * Adapts a ComboGroupVo into whatever ComboDialogPresenter.choiceStreamOf produces, through one
 * shared singleton that keeps no state and casts the untyped input first.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;

final class ComboDialogItemMapper implements Function {
    public static final ComboDialogItemMapper INSTANCE = new ComboDialogItemMapper();

    @Override
    public Object apply(Object o) {
        return ComboDialogPresenter.choiceStreamOf((ComboGroupVo) o);
    }
}
