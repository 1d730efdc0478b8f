/*
 * Undoes one item's selection for clearGroupChoices: it syncs the selected goods back to the stock
 * handler and removes them from the combo goods' child list. The handler is fetched through the
 * helper on each call, so one replaced by reloadStock is used. The item's own selected list is not
 * cleared here.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.commonutils.CollectionUtils2;

final class ComboRemoveConsumer implements Consumer<ComboItemVo> {

    private final ComboVoHelper comboHelper;

    private ComboRemoveConsumer(final ComboVoHelper comboHelper) {
        this.comboHelper = comboHelper;
    }

    public static Consumer<ComboItemVo> create(final ComboVoHelper comboHelper) {
        return new ComboRemoveConsumer(comboHelper);
    }

    @Override
    public void accept(final ComboItemVo item) {
        if (!CollectionUtils2.isEmpty(item.getSelectedGoods())) {
            comboHelper.getStockService().syncGoodsList(item.getSelectedGoods());
        }
        comboHelper.getComboGoods().getComboGoodsList().removeAll(item.getSelectedGoods());
    }
}
