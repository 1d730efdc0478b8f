/*
 * Turns the refresh dialog's Boolean into the Single returned by
 * OrderVersionExpireCommand.loadOrder, so the order reload follows the user's answer.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.event;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

class ExpireMapper implements Function<Boolean, SingleSource<Boolean>> {
    private final OrderVersionExpireCommand owner;

    public ExpireMapper(OrderVersionExpireCommand owner) {
        this.owner = owner;
    }

    @Override
    public SingleSource<Boolean> apply(Boolean confirmed) throws Exception {
        return owner.loadOrder(confirmed);
    }
}
