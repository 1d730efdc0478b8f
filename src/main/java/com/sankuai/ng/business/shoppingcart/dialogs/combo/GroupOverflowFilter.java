/*
 * Matches a group whose item count is greater than its minimum selection, for
 * findFirstOverflowGroup; equal counts do not match, for example 2 items with a minimum of 2 give
 * false.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Predicate;

final class GroupOverflowFilter implements Predicate<ComboGroupVo> {

    private static final GroupOverflowFilter INSTANCE = new GroupOverflowFilter();

    private GroupOverflowFilter() { }

    public static Predicate<ComboGroupVo> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final ComboGroupVo group) {
        return group.getItemCount() > group.getMinSelect();
    }
}
