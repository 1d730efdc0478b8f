/*
 * Captures a PayInfoVOProvider and a target list, then passes both, with each Map.Entry from an
 * annimon stream, to PayInfoVOProvider.accumulateEntry.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Map;

final class SubOrderPickupConsumer implements Consumer {

    private final PayInfoVOProvider owner;

    private final List entries;

    private SubOrderPickupConsumer(PayInfoVOProvider owner, List entries) {
        this.owner = owner;
        this.entries = entries;
    }

    public static Consumer create(PayInfoVOProvider owner, List entries) {
        return new SubOrderPickupConsumer(owner, entries);
    }

    @Override
    public void accept(Object arg) {
        // Each call forwards the same captured list, so every entry builds up one shared result
        // list.
        PayInfoVOProvider.accumulateEntry(owner, entries, (Map.Entry) arg);
    }
}
