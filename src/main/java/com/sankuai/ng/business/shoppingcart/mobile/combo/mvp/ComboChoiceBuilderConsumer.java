/*
 * Routes each builder and ComboItemVo pair to the presenter's putChoice, together with the flag
 * fixed at construction, so every pair handled by one instance is treated with the same flag
 * value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.BiConsumer;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;

final class ComboChoiceBuilderConsumer implements BiConsumer<ComboItemChoice.Builder, ComboItemVo> {
    private final ComboDialogPresenter presenter;
    private final boolean flag;

    public ComboChoiceBuilderConsumer(ComboDialogPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void accept(ComboItemChoice.Builder builder, ComboItemVo comboItemVo) {
        presenter.putChoice(flag, builder, comboItemVo);
    }
}
