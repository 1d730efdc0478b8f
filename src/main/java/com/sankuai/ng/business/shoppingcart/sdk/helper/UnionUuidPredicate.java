/*
 * Filter built per call by filterGoodsByUnion from the discounted key set and a mode flag. It
 * reads each goods' first union uuid and keeps the goods when that key is present (discount true)
 * or absent (discount false).
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.Set;

final class UnionUuidPredicate implements Predicate {
    private final Set<String> discountedKeys;
    private final boolean discount;

    private UnionUuidPredicate(Set<String> discountedKeys, boolean discount) {
        this.discountedKeys = discountedKeys;
        this.discount = discount;
    }



    public static Predicate create(Set<String> discountedKeys, boolean discount) {
        return new UnionUuidPredicate(discountedKeys, discount);
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        boolean doesNotContain = !discountedKeys.contains(goods.getUnionsUUidList().get(0));
        // With the key set {a} and a goods whose first uuid is a, the goods is kept only when
        // discount is true; with first uuid b, only when discount is false.
        return discount ? !doesNotContain : doesNotContain;
    }
}
