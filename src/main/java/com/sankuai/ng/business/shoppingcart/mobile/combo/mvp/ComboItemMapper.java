/*
 * Maps a ComboGroupVo through ComboDialogPresenter.choiceStreamFor; an input of any other type
 * fails at the cast. The singleton keeps no state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;

final class ComboItemMapper implements Function {
    public static final ComboItemMapper INSTANCE = new ComboItemMapper();

    @Override
    public Object apply(Object o) {
        return ComboDialogPresenter.choiceStreamFor((ComboGroupVo) o);
    }
}
