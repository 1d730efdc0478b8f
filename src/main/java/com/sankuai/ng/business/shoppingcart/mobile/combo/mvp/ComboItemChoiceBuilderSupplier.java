/*
 * Supplies a fresh ComboItemChoice.Builder on every call to b, so each caller gets its own
 * builder, while the singleton itself holds no state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.annimon.stream.function.Supplier;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;

final class ComboItemChoiceBuilderSupplier implements Supplier<ComboItemChoice.Builder> {
    public static final ComboItemChoiceBuilderSupplier INSTANCE = new ComboItemChoiceBuilderSupplier();

    @Override
    public ComboItemChoice.Builder get() {
        return ComboItemChoice.builder();
    }
}
