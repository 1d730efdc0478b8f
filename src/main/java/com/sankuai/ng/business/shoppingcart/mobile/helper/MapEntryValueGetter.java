/*
 * Raw Function that returns the value of a Map.Entry. filterGoodsList uses INSTANCE to turn each
 * unionGroup grouping into its list of goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.Function;

import java.util.Map;

class MapEntryValueGetter implements Function {

    public static final MapEntryValueGetter INSTANCE = new MapEntryValueGetter();

    public MapEntryValueGetter() {
    }

    @Override
    public Object apply(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}
