/*
 * Id filter for isMandatoryDishMatched that holds the caller's id set; each scheme item id arrives
 * as an Integer and is widened to long before the lookup, because the set holds Long values.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;

import java.util.HashSet;

final class MandatoryIdPredicate implements Predicate {
    private final HashSet<Long> idSet;

    private MandatoryIdPredicate(HashSet<Long> idSet) {
        this.idSet = idSet;
    }


    public static Predicate create(HashSet<Long> idSet) {
        return new MandatoryIdPredicate(idSet);
    }


    @Override
    public boolean test(Object value) {
        Integer idVal = (Integer) value;
        return idSet.contains((long) idVal.intValue());
    }
}
