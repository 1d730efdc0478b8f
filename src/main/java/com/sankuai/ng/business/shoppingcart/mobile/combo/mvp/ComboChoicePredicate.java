/*
 * Tests each ComboItemVo by delegating to ComboDialogPresenter.isSkuSelectable; the stateless
 * INSTANCE can be shared by every filtering call.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

final class ComboChoicePredicate implements Predicate<ComboItemVo> {
    public static final ComboChoicePredicate INSTANCE = new ComboChoicePredicate();

    @Override
    public boolean test(ComboItemVo value) {
        return ComboDialogPresenter.isSkuSelectable(value);
    }
}
