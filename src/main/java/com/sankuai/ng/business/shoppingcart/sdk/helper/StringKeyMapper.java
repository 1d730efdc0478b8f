/*
 * Stateless stream mapper that casts each element to String and converts it with
 * CartMessageHelper.findGoods (the cart goods of that uuid). Callers reuse one shared instance.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;

final class StringKeyMapper implements Function {
    private static final StringKeyMapper INSTANCE = new StringKeyMapper();

    private StringKeyMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return CartMessageHelper.findGoods((String) obj);
    }
}
