/*
 * Casts each input to ComboGroupVo and returns ComboDialogPresenter.choiceStream of it, through
 * one shared stateless INSTANCE.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;

final class ComboDialogMapper implements Function {
    public static final ComboDialogMapper INSTANCE = new ComboDialogMapper();

    @Override
    public Object apply(Object o) {
        return ComboDialogPresenter.choiceStream((ComboGroupVo) o);
    }
}
