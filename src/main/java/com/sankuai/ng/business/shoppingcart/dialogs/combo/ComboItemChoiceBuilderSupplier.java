/*
 * Supplies a new ComboItemChoice builder each time get() is called, giving each buildChoice run an
 * empty container to collect item choices into; the supplier itself is a single shared instance.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Supplier;
import com.sankuai.ng.deal.data.sdk.bean.goods.ComboItemChoice;

final class ComboItemChoiceBuilderSupplier implements Supplier<ComboItemChoice.Builder> {

    private static final ComboItemChoiceBuilderSupplier INSTANCE = new ComboItemChoiceBuilderSupplier();

    private ComboItemChoiceBuilderSupplier() { }

    public static Supplier<ComboItemChoice.Builder> getInstance() {
        return INSTANCE;
    }

    @Override
    public ComboItemChoice.Builder get() {
        return ComboItemChoice.builder();
    }
}
