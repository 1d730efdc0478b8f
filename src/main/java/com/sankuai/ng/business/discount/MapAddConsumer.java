/*
 * Consumer that passes each Map.Entry, with a map fixed at creation, to
 * AbstractDiscountChecker.addMapEntry. The same map instance is passed on every call.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Consumer;

import java.util.Map;

final class MapAddConsumer implements Consumer<Map.Entry> {

    private final Map map;

    private MapAddConsumer(Map map) {
        this.map = map;
    }

    public static Consumer<Map.Entry> of(Map map) {
        return new MapAddConsumer(map);
    }

    @Override
    public void accept(Map.Entry entry) {
        AbstractDiscountChecker.addMapEntry(map, entry);
    }
}
