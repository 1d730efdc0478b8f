/*
 * Maps a group to a stream of its combo items, so buildChoice can turn all groups into one flow of
 * items before filtering; it holds no state, so one instance is shared.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

final class GroupChoiceMapper implements Function<ComboGroupVo, Stream<ComboItemVo>> {

    private static final GroupChoiceMapper INSTANCE = new GroupChoiceMapper();

    private GroupChoiceMapper() { }

    public static Function<ComboGroupVo, Stream<ComboItemVo>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Stream<ComboItemVo> apply(final ComboGroupVo group) {
        return Stream.of(group.getComboItems());
    }
}
