/*
 * Stream subscriber that forwards each Boolean server result to the static
 * OrderProvider.postResultEvent. The shared INSTANCE keeps no state of its own.
 */
package com.sankuai.ng.business.callnumber.provider;

import io.reactivex.functions.Consumer;

class BooleanResultConsumer implements Consumer<Boolean> {
    public static final BooleanResultConsumer INSTANCE = new BooleanResultConsumer();

    public BooleanResultConsumer() {
    }

    @Override
    public void accept(Boolean serverResult) {
        OrderProvider.postResultEvent(serverResult);
    }
}
