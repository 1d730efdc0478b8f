/*
 * Consumer that hands each Map.Entry, together with a target map captured by of, to
 * AbstractDiscountChecker.putMapEntry. The same map instance is passed on every call.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Consumer;

import java.util.Map;

final class MapPutConsumer implements Consumer<Map.Entry> {

    private final Map map;

    private MapPutConsumer(Map map) {
        this.map = map;
    }

    public static Consumer<Map.Entry> of(Map map) {
        return new MapPutConsumer(map);
    }

    @Override
    public void accept(Map.Entry entry) {
        AbstractDiscountChecker.putMapEntry(map, entry);
    }
}
