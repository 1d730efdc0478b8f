/*
 * Binds one BaseDiscountDelegate into an annimon-stream Function that maps each ComboCartGroup
 * through the static BaseDiscountDelegate.mapCartGroup; each delegate needs its own instance.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

final class DiscountItemMapper implements Function {

    private final BaseDiscountDelegate delegate;

    private DiscountItemMapper(BaseDiscountDelegate delegate) {
        this.delegate = delegate;
    }

    public static Function create(BaseDiscountDelegate delegate) {
        return new DiscountItemMapper(delegate);
    }

    @Override
    public Object apply(Object value) {
        // The bound delegate is passed explicitly because mapCartGroup is static and has no
        // instance of its own to use.
        return BaseDiscountDelegate.mapCartGroup(this.delegate, (ComboCartGroup) value);
    }

}
