/*
 * Maps a group to a stream of its items so refreshStockStatus can feed every item of every group
 * to ComboStockAdjuster; with no state, one instance is shared.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

final class GroupStockMapper implements Function<ComboGroupVo, Stream<ComboItemVo>> {

    private static final GroupStockMapper INSTANCE = new GroupStockMapper();

    private GroupStockMapper() { }

    public static Function<ComboGroupVo, Stream<ComboItemVo>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Stream<ComboItemVo> apply(final ComboGroupVo group) {
        return Stream.of(group.getComboItems());
    }
}
