/*
 * Predicate that is true for strings StringUtils2 treats as empty; getTableComment3 uses it with
 * filterNot to turn a blank comment into an empty result.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.StringUtils2;

final class EmptyStringPredicate implements Predicate<String> {
    private static final EmptyStringPredicate INSTANCE = new EmptyStringPredicate();

    private EmptyStringPredicate() {

    }

    public static Predicate<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(String human) {
        return StringUtils2.isEmpty(human);
    }
}
