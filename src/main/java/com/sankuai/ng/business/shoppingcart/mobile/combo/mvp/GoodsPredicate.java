/*
 * Keeps only the IGoods for which ComboDialogPresenter.hasCount returns true; the shared singleton
 * keeps no state between calls.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class GoodsPredicate implements Predicate<IGoods> {
    public static final GoodsPredicate INSTANCE = new GoodsPredicate();

    @Override
    public boolean test(IGoods value) {
        return ComboDialogPresenter.hasCount(value);
    }
}
