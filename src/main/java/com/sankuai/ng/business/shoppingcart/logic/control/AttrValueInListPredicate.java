/*
 * Stream filter that keeps a goods attribute value only when its id is in the given list. Each
 * element is cast to IGoodsAttrValue and checked with List.contains, so an element of any other
 * type throws.
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

import java.util.List;

final class AttrValueInListPredicate implements Predicate {
    private final List attrValues;

    private AttrValueInListPredicate(List attrValues) {
        this.attrValues = attrValues;
    }

    public static Predicate of(List attrValues) {
        return new AttrValueInListPredicate(attrValues);
    }

    @Override
    public boolean test(Object attr) {
        return attrValues.contains(((IGoodsAttrValue) attr).getId());
    }
}
