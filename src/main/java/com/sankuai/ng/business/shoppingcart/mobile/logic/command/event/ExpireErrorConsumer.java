/*
 * Passes both the reload result and any error to OrderVersionExpireCommand.onLoadFinished on the
 * owning command, which picks notifyError or notifyResult.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.event;

import io.reactivex.functions.BiConsumer;

class ExpireErrorConsumer implements BiConsumer<Boolean, Throwable> {
    private final OrderVersionExpireCommand owner;

    public ExpireErrorConsumer(OrderVersionExpireCommand owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean t1, Throwable t2) throws Exception {
        owner.onLoadFinished(t1, t2);
    }
}
