/*
 * Accepts a code not among the codes selected when SelectGoodsActivity opened.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Predicate;

class NewSelectionFilter implements Predicate {
    private final SelectGoodsActivity activity;

    NewSelectionFilter(SelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Object obj) {
        return SelectGoodsActivity.isNewSelection(this.activity, (String) obj);
    }
}
