/*
 * Binds a presenter and a fixed position so that each accepted ComboItemVo is passed to
 * updateChildStock with that same position. A new instance is needed for each position, since
 * position is final.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

final class ComboChoiceConsumer implements Consumer<ComboItemVo> {
    private final ComboDialogPresenter presenter;
    private final int position;

    public ComboChoiceConsumer(ComboDialogPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void accept(ComboItemVo value) {
        presenter.updateChildStock(position, value);
    }
}
