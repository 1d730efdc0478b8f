/*
 * Stateless consumer of DealEvent items, shared through INSTANCE. Each event goes to the static
 * TableMainFragment.access$15000 with no fragment reference.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.deal.common.events.DealEvent;

import io.reactivex.functions.Consumer;

class EventConsumer implements Consumer<DealEvent> {
    public static final EventConsumer INSTANCE;

    static {
        INSTANCE = new EventConsumer();
    }

    public EventConsumer() {
    }

    @Override
    public void accept(final DealEvent event) {
        TableMainFragment.access$15000(event);
    }
}
