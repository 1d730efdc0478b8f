/*
 * Adapts the ManualOrderOptions whitelist to a stream predicate, so an item passes exactly when
 * containsOption on the owning rule accepts it.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

class OptionPredicate implements Predicate<MoreActionItem> {

    private final ManualOrderOptions owner;

    public OptionPredicate(ManualOrderOptions owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(MoreActionItem value) {
        return owner.containsOption(value);
    }
}
