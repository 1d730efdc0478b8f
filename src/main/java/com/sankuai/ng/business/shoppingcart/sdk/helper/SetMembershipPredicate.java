/*
 * Predicate that tests whether an id is in a given set; checkCookMethods builds one per production
 * group.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;

import java.util.Set;

final class SetMembershipPredicate implements Predicate<Long> {
    private final Set<Long> ids;

    private SetMembershipPredicate(Set<Long> backing) {
        // Keeps the caller's set itself, so later changes to that set change the result.
        ids = backing;
    }

    public static Predicate<Long> of(Set<Long> backing) {
        return new SetMembershipPredicate(backing);
    }

    @Override
    public boolean test(Long id) {
        return ids.contains(id);
    }
}
