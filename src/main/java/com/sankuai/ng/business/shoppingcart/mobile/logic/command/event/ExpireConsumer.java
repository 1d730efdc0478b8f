/*
 * Passes the Boolean emitted by a notice dialog to OrderVersionExpireCommand.onConfirmed on the
 * owning command.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.event;

import io.reactivex.functions.Consumer;

class ExpireConsumer implements Consumer<Boolean> {
    private final OrderVersionExpireCommand owner;

    public ExpireConsumer(OrderVersionExpireCommand owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean confirmed) throws Exception {
        owner.onConfirmed(confirmed);
    }
}
