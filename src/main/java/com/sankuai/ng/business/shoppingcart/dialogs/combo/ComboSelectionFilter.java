/*
 * Item filter for buildChoice that defers to isSelectionValid, so a required or default item with
 * no goods and a stock status that is not available is dropped.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Predicate;

final class ComboSelectionFilter implements Predicate<ComboItemVo> {

    private final ComboVoHelper comboHelper;

    private ComboSelectionFilter(final ComboVoHelper comboHelper) {
        this.comboHelper = comboHelper;
    }

    public static Predicate<ComboItemVo> create(final ComboVoHelper comboHelper) {
        return new ComboSelectionFilter(comboHelper);
    }

    @Override
    public boolean test(final ComboItemVo item) {
        return comboHelper.isSelectionValid(item);
    }
}
