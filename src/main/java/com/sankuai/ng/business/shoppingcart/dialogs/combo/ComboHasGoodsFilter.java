/*
 * Keeps only combo items with at least one selected goods, treating null and empty alike, so
 * clearGroupChoices hands ComboRemoveConsumer only items that hold goods.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils2;

final class ComboHasGoodsFilter implements Predicate<ComboItemVo> {

    private static final ComboHasGoodsFilter INSTANCE = new ComboHasGoodsFilter();

    private ComboHasGoodsFilter() { }

    public static Predicate<ComboItemVo> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final ComboItemVo item) {
        return !CollectionUtils2.isEmpty(item.getSelectedGoods());
    }
}
