/*
 * Item filter for buildChoice: with restrictToAvailable true only items that isItemAvailable
 * accepts pass, otherwise every item passes. buildComboGoods runs it restricted first, then
 * unrestricted when no item passed.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Predicate;

final class ComboAvailabilityFilter implements Predicate<ComboItemVo> {

    private final ComboVoHelper comboHelper;
    private final boolean restrictToAvailable;

    private ComboAvailabilityFilter(final ComboVoHelper comboHelper, final boolean restrictToAvailable) {
        this.comboHelper = comboHelper;
        this.restrictToAvailable = restrictToAvailable;
    }

    public static Predicate<ComboItemVo> create(final ComboVoHelper comboHelper, final boolean restrictToAvailable) {
        return new ComboAvailabilityFilter(comboHelper, restrictToAvailable);
    }

    @Override
    public boolean test(final ComboItemVo item) {
        return !restrictToAvailable || comboHelper.isItemAvailable(item);
    }
}
