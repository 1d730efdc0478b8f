/*
 * Stateless two-argument combiner that casts both values to String and passes them to
 * OrderTextJoiner.joinWithComma; INSTANCE is the shared copy.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

class StringPairCombiner implements com.annimon.stream.function.b {

    public static final StringPairCombiner INSTANCE = new StringPairCombiner();

    public StringPairCombiner() {}

    @Override
    public Object a(Object o, Object o2) {
        return OrderTextJoiner.joinWithComma((String) o, (String) o2);
    }

}
