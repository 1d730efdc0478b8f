/*
 * Stream filter that casts each element to ComboGroupVo and delegates to
 * BaseComboAdapter.hasDishes; getItemCount uses it through the shared INSTANCE.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;

class ComboNotEmptyPredicate implements Predicate {
    public static final ComboNotEmptyPredicate INSTANCE = new ComboNotEmptyPredicate();

    @Override
    public boolean test(Object o) {
        return BaseComboAdapter.hasDishes((ComboGroupVo)o);
    }
}
